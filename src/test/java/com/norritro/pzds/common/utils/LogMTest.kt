package com.norritro.pzds.common.utils

import StringDecoder.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Test

class LogMTest {

    @Test
    fun wordsKeepsEveryArgumentBetweenTheSeparators() {
        val separator = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        assertEquals("a${separator}1${separator}null", LogM.words("a", 1, null))
    }
}

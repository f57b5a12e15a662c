/*
 * Holds four device identifiers as strings, each defaulting to empty, and renders them as one line
 * of text through toString.
 */
package com.norritro.pzds.entity

import StringDecoder.StringDecoder

data class HardwareInfo(var deviceId: String = "", var oaid: String = "", var androidId: String = "", var mac: String = "") {

    override fun toString(): String {
        // Each field is preceded by the text StringDecoder.decode returns, and the result ends
        // with a closing parenthesis.
        return StringDecoder.decode(byteArrayOf(),byteArrayOf())+deviceId+
                StringDecoder.decode(byteArrayOf(),byteArrayOf())+oaid+
                StringDecoder.decode(byteArrayOf(),byteArrayOf())+androidId+
                StringDecoder.decode(byteArrayOf(),byteArrayOf())+mac+")"
    }
}

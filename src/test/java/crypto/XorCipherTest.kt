/*
 * Encodes UTF-8 text by XOR with a repeating two-byte key, then expects xorToString to return the
 * text and to leave the input array decoded in place.
 */
package crypto

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class XorCipherTest {

    @Test
    fun xorWithTheCycledKeyDecodesInPlace() {
        val key = byteArrayOf(0x21, 0x5a)
        val plain = "hello, 世界".toByteArray()
        val data = plain.mapIndexed { i, b -> (b.toInt() xor key[i % key.size].toInt()).toByte() }.toByteArray()

        assertEquals("hello, 世界", XorCipher().xorToString(data, key))
        assertArrayEquals(plain, data)
    }
}

/*
 * Each of the 16 digest bytes becomes two lowercase hex digits, so every result is 32 characters
 * long.
 */
package hashing

import java.security.MessageDigest

/** Hashes a text (e.g. a video URL) into a name safe for files and keys: its MD5 digest in hex. */
object HashUtils {
    fun hash(s: String): String =
        MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }
}

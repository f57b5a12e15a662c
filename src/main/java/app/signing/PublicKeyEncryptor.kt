/*
 * Encrypts text with one of two built-in Base64 public keys and returns the ciphertext as
 * single-line Base64. encrypt picks the key from the flag, parsePublicKey turns that key text into
 * a PublicKey through a KeyFactory, and encryptWithKey runs a Cipher in encrypt mode over the
 * UTF-8 bytes. The transformation and key strings are decoded once, when the object is first used,
 * and are then shared by every call.
 */
package app.signing

import android.util.Base64
import StringDecoder.StringDecoder
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object PublicKeyEncryptor {

    /**
     * Transformation name handed to Cipher.getInstance on every encryption.
     */
    private val cipherTransformation = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    /**
     * Used whenever useAlternateKey is false.
     */
    private val defaultPublicKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    private val alternatePublicKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    // Looked up once at start-up but never read; encryption encodes the text as UTF-8.
    private val charSet: Charset = Charset.forName(
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    )

    @Throws(Exception::class)
    fun encrypt(plainText: String, useAlternateKey: Boolean): String? {
        val pubKeyStr = if (useAlternateKey) alternatePublicKey else defaultPublicKey
        // The key is parsed again on each call; no PublicKey is cached.
        val pubKey = parsePublicKey(pubKeyStr)
        return encryptWithKey(plainText, pubKey)
    }

    @Throws(Exception::class)
    fun parsePublicKey(base64Key: String): PublicKey {
        // The decoded bytes must form an X.509 key encoding, or generatePublic throws.
        val keyBytes = Base64.decode(base64Key, Base64.NO_WRAP)
        val keySpec = X509EncodedKeySpec(keyBytes)
        val keyFactory = KeyFactory.getInstance(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        return keyFactory.generatePublic(keySpec)
    }

    @Throws(Exception::class)
    fun encryptWithKey(content: String, publicKey: PublicKey?): String? {
        // A fresh Cipher per call, so callers never share cipher state.
        val cipher = Cipher.getInstance(cipherTransformation)
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        // Any exception from doFinal reaches the caller.
        return Base64.encodeToString(cipher.doFinal(content.toByteArray(StandardCharsets.UTF_8)), Base64.NO_WRAP)
    }
}

/*
 * Builds a request signature by joining the session id, the current time in milliseconds,
 * paramsType, requestMethod and psd with hyphens. It then encrypts that text through
 * PublicKeyEncryptor and returns the Base64 result.
 */
package app.signing

import android.util.Log
import StringDecoder.StringDecoder
import com.norritro.pzds.global.GlobalInstance

object RequestSigner {

    private val logTag = StringDecoder.decode(byteArrayOf(),
        byteArrayOf()
    )

    fun sign(
        paramsType: Int = 0,
        requestMethod: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ),
        psd: String = "",
        useAlternateKey: Boolean = false
    ): String {
        // Stays empty if encryption throws, so callers get "" instead of an exception.
        var cipherBase64 = ""
        try {
            val timestampStr = System.currentTimeMillis().toString()
            val currentSessionId = GlobalInstance.sessionId ?: ""
            // For example, session "abc", time 1000, paramsType 2, method "m" and an empty psd
            // give "abc-1000-2-m-".
            val plainText =
                currentSessionId + "-" + timestampStr + "-" + paramsType + "-" + requestMethod + "-" + psd
            // The plain text carries the session id, so only the encrypted form is logged.
            val encrypted = PublicKeyEncryptor.encrypt(plainText, useAlternateKey)
            cipherBase64 = encrypted ?: ""
            Log.d(logTag, cipherBase64)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return cipherBase64
    }
}

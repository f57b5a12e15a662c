// Stand-in for the app's hidden-string decoder. It decodes nothing: every call returns one neutral placeholder,
// "#888888", a value the code's colour parsing accepts. All the code's decoder names point at this one object.
package StringDecoder

object StringDecoder {
    const val PLACEHOLDER = "#888888"

    @JvmStatic
    fun decode(key: ByteArray, data: ByteArray): String = PLACEHOLDER
}

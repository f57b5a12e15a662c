package app.effects

import java.text.SimpleDateFormat
import java.util.Locale

/** Checks a resident ID number's form: 15 digits, or 17 digits and a check character; its birth date must exist. */
object IdCardValidator {

    private val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private const val CHECK_CHARS = "10X98765432"

    fun isValidIdCard(id: String): Boolean = when {
        id.length == 15 && id.all { it.isDigit() } -> isDate("19" + id.substring(6, 12))
        id.length == 18 && id.take(17).all { it.isDigit() } ->
            isDate(id.substring(6, 14)) &&
                CHECK_CHARS[(0 until 17).sumOf { (id[it] - '0') * weights[it] } % 11] == id[17].uppercaseChar()
        else -> false
    }

    private fun isDate(yyyyMMdd: String): Boolean =
        runCatching { SimpleDateFormat("yyyyMMdd", Locale.US).apply { isLenient = false }.parse(yyyyMMdd) }.isSuccess
}

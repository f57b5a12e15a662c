package com.norritro.pzds.common.extension

import format.DecimalFormatter
import java.math.RoundingMode
import java.text.DecimalFormat

/** An amount kept in 1/10000 yuan, as the yuan it stands for: 12345 -> "1.23", 10000 -> "1". */
fun Int.formatInt(): String = DecimalFormatter.formatLong(toLong(), 1_0000, 2, false, true)

/** An amount in yuan with at most two decimals: 1.5f -> "1.5". */
fun formatFloat(value: Float): String = DecimalFormatter.formatDouble(value.toString().toDouble(), 1, 2, false, true)

/** Two decimals, rounding half down. */
fun halfDownFormat(): DecimalFormat = DecimalFormat("0.00").apply { roundingMode = RoundingMode.HALF_DOWN }

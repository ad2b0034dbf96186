package app.format

import java.util.Locale

/** The value with two decimals, e.g. 1.5 -> "1.50". */
fun formatDecimal(value: Double): String = String.format(Locale.US, "%.2f", value)

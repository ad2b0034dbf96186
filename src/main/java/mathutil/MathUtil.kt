package mathutil

import kotlin.math.ceil

/** The smallest whole number not below this value. */
fun Double.ceilToInt(): Int = ceil(this).toInt()

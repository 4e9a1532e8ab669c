@file:JvmName("IntExtensionsKt")

package kz.zalvafen.libraries.common.presentation.extension

import android.content.res.Resources

import java.text.DecimalFormat

import kotlin.math.ceil
import kotlin.math.roundToInt

private val formatter = DecimalFormat("###,###,###")

fun Int.toFormattedPrice(): String {
    // Grouping commas become spaces: 1234567 gives "1 234 567 ₸".
    return "${formatter.format(this)} ₸".replace(",", " ")
}

/**
 * Converts dp to px with the system density: 10.dp at density 2.75 gives 28.
 */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()

/**
 * Divides without remainder and rounds up the result.
 */
fun Int.divideAndRoundUp(divisor: Int): Int {
    // 7.divideAndRoundUp(2) gives 4; a zero divisor does not throw.
    return ceil(this.toDouble() / divisor.toDouble()).toInt()
}

/**
 * Returns minutes without seconds. **Example:** 90 seconds = 1 minute.
 */
fun Int.toMinutes(): Int = this / MINUTE_IN_SECONDS

/**
 * Returns seconds without minutes. **Example:** 90 seconds = 30 seconds.
 */
fun Int.toSeconds(): Int = this % MINUTE_IN_SECONDS

private const val MINUTE_IN_SECONDS = 60

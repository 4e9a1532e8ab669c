/*
 * Null-to-zero defaults and an inclusive Float range check.
 */
package kz.evtedor.talrevia.utils.ext

fun Int?.orZero() = this ?: 0

fun Double?.orZero() = this ?: 0.0

/**
 * Both bounds are inclusive, so 5f.between(5f, 10f) is true; when min is greater than max, the
 * result is always false.
 */
fun Float.between(min: Float, max: Float): Boolean = min <= this && this <= max

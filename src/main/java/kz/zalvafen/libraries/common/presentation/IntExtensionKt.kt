/*
 * Formats an Int as a tenge price with space-separated thousands groups.
 */
@file:JvmName("IntExtensionKt")

package kz.zalvafen.libraries.common.presentation

import java.text.DecimalFormat

private val formatter = DecimalFormat("###,###,###")

fun Int.toFormattedPrice(): String {
    // Grouping commas become spaces: 1234567 gives "1 234 567 ₸" where the locale groups with
    // commas.
    return "${formatter.format(this)} ₸".replace(",", " ")
}

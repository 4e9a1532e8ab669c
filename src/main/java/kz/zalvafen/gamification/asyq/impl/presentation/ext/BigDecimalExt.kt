/*
 * Formats a BigDecimal with its digits grouped in threes and separated by spaces.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.ext

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

private const val BLANK_VALUE = (' ')
private const val GROUPING_SIZE_VALUE = 3

fun BigDecimal.formatTotalPoints(): String {
    val groupingSeparator = DecimalFormatSymbols.getInstance().apply {
        this.groupingSeparator = BLANK_VALUE
    }

    // The default locale pattern otherwise applies, so 1234567 formats as "1 234 567".
    val decimalFormat = DecimalFormat().apply {
        groupingSize = GROUPING_SIZE_VALUE
        decimalFormatSymbols = groupingSeparator
    }

    return decimalFormat.format(this)
}

/*
 * Formats a Balance as text: thousands grouped by spaces, a comma as the decimal separator, at
 * most two fraction digits, then a space and the currency.
 */
package kz.talrevia.tariff.impl.balance.presentation.extension

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kz.talrevia.tariff.api.balance.domain.model.Balance

private const val COMMA_VALUE = ','

private const val BLANK_VALUE = ' '

private const val GROUPING_SIZE_VALUE = 3

private const val MINIMUM_INTEGER_DIGITS_VALUE = 1

private const val MAXIMUM_FRACTION_DIGITS_VALUE = 2

fun Balance.formatWithCurrency(): String {
    val dfs = DecimalFormatSymbols
        .getInstance().apply { decimalSeparator = COMMA_VALUE; groupingSeparator = BLANK_VALUE }
    val df = DecimalFormat().apply {
        maximumFractionDigits = MAXIMUM_FRACTION_DIGITS_VALUE
        minimumIntegerDigits = MINIMUM_INTEGER_DIGITS_VALUE
        groupingSize = GROUPING_SIZE_VALUE
        decimalFormatSymbols = dfs
    }
    // For a value of 1234567.891 and currency ₸ this gives "1 234 567,89 ₸". Extra fraction digits
    // are rounded in DecimalFormat's default HALF_EVEN mode.
    return "${df.format(value)} ${this.currency}"
}

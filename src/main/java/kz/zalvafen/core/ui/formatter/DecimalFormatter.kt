package kz.zalvafen.core.ui.formatter

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * Formats amounts for display: thousands are grouped with a space and the fraction is set off
 * with a comma, e.g. 12345.5 becomes "12 345,50".
 */
class DecimalFormatter {

    private val symbols = DecimalFormatSymbols().apply {
        groupingSeparator = GROUPING_SEPARATOR
        decimalSeparator = DECIMAL_SEPARATOR
    }

    /**
     * Whole amounts have no fraction; others have two fraction digits.
     */
    fun format(value: BigDecimal): String {
        val pattern = if (value.hasFraction()) AMOUNT_WITH_FRACTION_PATTERN else WHOLE_AMOUNT_PATTERN
        return DecimalFormat(pattern, symbols).format(value)
    }

    /**
     * Formats a number written with a dot or comma as [format] does. Text that is not a number is
     * returned as it is.
     */
    fun formatText(text: String): String =
        text.toAmountOrNull()?.let(::format) ?: text

    /**
     * Like [formatText], but without trailing zeros in the fraction: "0.0" becomes "0" and
     * "1500.50" becomes "1 500,5".
     */
    fun cleanText(text: String): String =
        text.toAmountOrNull()?.let { DecimalFormat(CLEAN_AMOUNT_PATTERN, symbols).format(it) } ?: text

    private fun BigDecimal.hasFraction(): Boolean = stripTrailingZeros().scale() > 0

    /**
     * Spaces (grouping) are ignored and a comma is read as the decimal point.
     */
    private fun String.toAmountOrNull(): BigDecimal? =
        filterNot { it.isWhitespace() }
            .replace(DECIMAL_SEPARATOR, '.')
            .toBigDecimalOrNull()

    private companion object {
        const val GROUPING_SEPARATOR = ' '
        const val DECIMAL_SEPARATOR = ','
        const val WHOLE_AMOUNT_PATTERN = "#,##0"
        const val AMOUNT_WITH_FRACTION_PATTERN = "#,##0.00"
        const val CLEAN_AMOUNT_PATTERN = "#,##0.##"
    }
}

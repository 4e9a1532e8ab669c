/*
 * Formats money amounts for display, with a space between groups of three integer digits, a comma
 * as the decimal separator, at least one integer digit and at most two fraction digits. Each
 * function builds its own symbols and formatter on every call, so no state is shared between
 * calls. The Balance variant appends the balance's own currency, the BigDecimal variant appends
 * the fixed ₸ sign, and the nullable variant adds no currency and treats null as zero.
 */
package kz.talrevia.tariff.impl.presentation.ext

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

import kz.talrevia.tariff.api.domain.model.Balance

/**
 * The number comes from value and the currency field follows after one space; for example,
 * 1234567.891 is rounded to two fraction digits and gives "1 234 567,89" before the currency.
 */
fun Balance.formatWithCurrency(): String {
    val symbols = DecimalFormatSymbols.getInstance().apply {
        groupingSeparator = BLANK_VALUE
        decimalSeparator = COMMA_VALUE
    }

    val formatter = DecimalFormat().apply {
        minimumIntegerDigits = MINIMUM_INTEGER_DIGITS_VALUE
        maximumFractionDigits = MAXIMUM_FRACTION_DIGITS_VALUE
        groupingSize = GROUPING_SIZE_VALUE
        decimalFormatSymbols = symbols
    }

    return "${formatter.format(this.value)} ${this.currency}"
}

fun BigDecimal.formatWithCurrency(): String {
    val symbols = DecimalFormatSymbols.getInstance().apply {
        groupingSeparator = BLANK_VALUE
        decimalSeparator = COMMA_VALUE
    }

    val formatter = DecimalFormat().apply {
        minimumIntegerDigits = MINIMUM_INTEGER_DIGITS_VALUE
        maximumFractionDigits = MAXIMUM_FRACTION_DIGITS_VALUE
        groupingSize = GROUPING_SIZE_VALUE
        decimalFormatSymbols = symbols
    }

    // Unlike the Balance variant, the suffix here is always the ₸ sign, whatever currency the
    // amount was in.
    return "${formatter.format(this)} ₸"
}

fun BigDecimal?.formatWithoutCurrency(): String {
    val symbols = DecimalFormatSymbols.getInstance().apply {
        groupingSeparator = BLANK_VALUE
        decimalSeparator = COMMA_VALUE
    }

    val formatter = DecimalFormat().apply {
        minimumIntegerDigits = MINIMUM_INTEGER_DIGITS_VALUE
        maximumFractionDigits = MAXIMUM_FRACTION_DIGITS_VALUE
        groupingSize = GROUPING_SIZE_VALUE
        decimalFormatSymbols = symbols
    }

    // A null receiver is formatted as zero, so callers get "0" rather than an exception.
    return formatter.format(this ?: BigDecimal.ZERO)
}

/**
 * Shared by all three formatters, so changing one value changes every formatted amount.
 */
private const val BLANK_VALUE = ' '
private const val COMMA_VALUE = ','
private const val MINIMUM_INTEGER_DIGITS_VALUE = 1
private const val MAXIMUM_FRACTION_DIGITS_VALUE = 2
private const val GROUPING_SIZE_VALUE = 3

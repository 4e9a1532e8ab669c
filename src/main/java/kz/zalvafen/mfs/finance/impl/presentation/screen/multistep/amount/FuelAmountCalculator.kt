package kz.zalvafen.mfs.finance.impl.presentation.screen.multistep.amount

import java.math.BigDecimal
import java.math.RoundingMode

import kz.zalvafen.core.domain.util.ext.empty

private const val DECIMAL_SEPARATOR = '.'
private const val MAX_INTEGER_DIGITS = 7
private const val MAX_FRACTION_DIGITS = 2

/**
 * Up to 7 integer and 2 fraction digits; an empty string or a lone separator also matches, so "."
 * later becomes "0.".
 */
private val INPUT_REGEX = Regex("" +
    "^\\d{0,$MAX_INTEGER_DIGITS}" +
    "(\\$DECIMAL_SEPARATOR\\d{0,$MAX_FRACTION_DIGITS})?$")

/** Converts between the money and litre representations of the fuel amount input. */
internal class FuelAmountCalculator {

    /** Normalizes the input, keeping [previous] when the input doesn't fit the allowed format. */
    fun sanitize(
        input: String,
        previous: String
    ): String {
        // Commas are turned into the separator before validating, so "12,5" is accepted as "12.5".
        val normalized = input.replace(',', DECIMAL_SEPARATOR)
        if (!INPUT_REGEX.matches(normalized)) {
            return previous
        }
        if (normalized.isEmpty()) {
            return ZERO
        }
        // Leading zeros are dropped but one digit is kept: "007.5" becomes "7.5" and "000" becomes
        // "0".
        val integerPart = normalized
            .substringBefore(DECIMAL_SEPARATOR)
            .trimStart('0')
            .ifEmpty { ZERO }
        return if (normalized.contains(DECIMAL_SEPARATOR)) {
            "$integerPart$DECIMAL_SEPARATOR${normalized.substringAfter(DECIMAL_SEPARATOR)}"
        } else {
            integerPart
        }
    }

    /** Drops the separator a partially typed value may still end with. */
    fun trimSeparator(value: String): String {
        return value.removeSuffix(".")
    }

    /**
     * Litres that [amount] buys at [price].
     *
     * Truncates rather than rounds.
     */
    fun litersFor(
        amount: String,
        price: Double
    ): String {
        val money = amount.toBigDecimalOrNull() ?: return String.empty
        // A zero price would make the division throw.
        if (price <= 0.0) {
            return String.empty
        }
        val liters = money
            .divide(BigDecimal(price.toString()), MAX_FRACTION_DIGITS, RoundingMode.DOWN)
        return liters.toPlainValue()
    }

    /**
     * Amount needed to buy [liters] at [price].
     *
     * The opposite direction — the money gets rounded *up* to two fraction digits.
     */
    fun amountFor(
        liters: String,
        price: Double
    ): String {
        val volume = liters.toBigDecimalOrNull() ?: return String.empty
        val money = volume
            .multiply(BigDecimal(price.toString()))
            .setScale(MAX_FRACTION_DIGITS, RoundingMode.UP)
        return money.toPlainValue()
    }

    /** The money needed for [minLiters] at [price], rounded up. */
    fun minAmount(
        minLiters: Double,
        price: Double
    ): BigDecimal {
        return BigDecimal(minLiters.toString())
            .multiply(BigDecimal(price.toString()))
            .setScale(MAX_FRACTION_DIGITS, RoundingMode.UP)
    }

    /** Whether [amount] is below [minAmount]; an unparsable amount is not. */
    fun isBelowMinimum(
        amount: String,
        minAmount: BigDecimal
    ): Boolean {
        val money = amount.toBigDecimalOrNull() ?: return false
        return money < minAmount
    }

    private fun BigDecimal.toPlainValue(): String {
        // A zero of any scale, such as 0.00, comes out as "0".
        return if (signum() == 0) {
            ZERO
        } else {
            stripTrailingZeros().toPlainString()
        }
    }

    companion object {

        const val ZERO = "0"
    }
}

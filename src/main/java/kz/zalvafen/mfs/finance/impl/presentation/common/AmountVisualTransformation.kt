/*
 * Formats a raw amount for a Compose text field. The text is split on a space into an integer part
 * and a fraction, and the integer digits are grouped in threes with spaces. The fraction is cut to
 * maxFractionDigits, padded with zeros to minFractionDigits, and the currency sign is appended. An
 * inner OffsetMapping, built from the raw part lengths, moves the cursor between the raw and shown
 * text.
 */
package kz.zalvafen.mfs.finance.impl.presentation.common

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import kotlin.math.max
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.domain.util.ext.isNotNull
import kz.zalvafen.core.domain.util.ext.isNull
import kz.zalvafen.mfs.common.presentation.ext.removeSpaces

/**
 * Записывает величину цифр/десятичных знаков в последовательность.
 * Если [minFractionDigits] больше нуля, то в дробной части недостающие символы заполняются [LEADING_ZERO]
 * Если [currencySign] == null, то знак валюты не добавляется
 **/
internal class AmountVisualTransformation(
    private val currencySign: String? = "₸",
    private val maxFractionDigits: Int = 2,
    private val minFractionDigits: Int = 0
) : VisualTransformation {

    /**
     * Matches each non-boundary position followed by a whole number of three-digit groups up to
     * the end of the digits, so "1234567" becomes "1 234 567".
     */
    private val commaReplacementPattern = "\\B(?=(?:\\d{3})+(?!\\d))".toRegex()

    override fun filter(text: AnnotatedString): TransformedText {
        if (text.isEmpty()) {
            return TransformedText(text, OffsetMapping.Identity)
        }

        // Only the first two space-separated pieces are used, so for "1234567 5" the integer part
        // is "1234567" and the fraction is "5".
        val fullParts = text.text.replace('.', ',').split(" ")
        val integerPart = fullParts.firstOrNull()?.removeSpaces()
        val fractionalPart = fullParts.getOrNull(FRACTIONAL_PART_INDEX)?.take(maxFractionDigits)
            ?.padEnd(minFractionDigits, LEADING_ZERO)
        // Raw text such as " 5" has an empty integer part, so "0" is shown, giving "0 5". The
        // mapping then shifts fraction offsets by one.
        val actualIntegerPart = if (integerPart.isNullOrEmpty() && fractionalPart.isNotNull()) {
            "0"
        } else {
            integerPart.orEmpty()
        }

        val transformedContent = actualIntegerPart
            .replace(commaReplacementPattern, " ")
            .plus(if (fractionalPart.isNull()) FRACTIONAL_PART_EMPTY else " $fractionalPart")
        val amountWithSpaces = AnnotatedString(transformedContent, text.spanStyles, text.paragraphStyles)

        // Lengths come from the raw text before zero padding. transformedLength is taken before
        // the sign is added, so far offsets are clamped to the end of the amount, ahead of the
        // sign.
        val offsetMapping = ThousandSeparatorOffsetMapping(
            originalIntegerLength = integerPart.orEmpty().length,
            originalFractionalLength = fullParts.getOrNull(FRACTIONAL_PART_INDEX)?.take(maxFractionDigits)?.length ?: 0,
            transformedLength = amountWithSpaces.length,
            addedLeadingZero = actualIntegerPart != integerPart.orEmpty()
        )
        val amountWithSign = amountWithSpaces + (currencySign?.let {
            AnnotatedString(" $it")
        } ?: AnnotatedString(String.empty))

        return TransformedText(amountWithSign, offsetMapping)
    }

    private inner class ThousandSeparatorOffsetMapping(
        val originalIntegerLength: Int,
        val originalFractionalLength: Int,
        val transformedLength: Int,
        addedLeadingZero: Boolean
    ) : OffsetMapping {

        val commaCount = calcCommaCount(originalIntegerLength)
        val leadingZeroOffset = if (addedLeadingZero) 1 else 0

        /**
         * Inside the integer part, only separators left of the cursor are counted. Offset 1 of
         * "1234567" leaves 6 digits and (6 - 1) / 3 = 1, so 1 + 2 - 1 = 2, just before "2" in "1
         * 234 567". Past the integer part, all separators and any added zero are counted.
         */
        override fun originalToTransformed(offset: Int): Int {
            return when {
                offset < originalIntegerLength -> {
                    val integerDigitLeft = originalIntegerLength - offset
                    offset + (commaCount - calcCommaCount(integerDigitLeft))
                }
                offset - originalIntegerLength > maxFractionDigits -> transformedLength
                else -> offset + commaCount + leadingZeroOffset
            }
        }

        /**
         * Offsets past the end of the raw text are clamped to its length, counting the one decimal
         * separator when a fraction exists. Smaller offsets are returned unchanged.
         */
        override fun transformedToOriginal(offset: Int): Int {
            return when {
                originalFractionalLength != 0 && offset >= originalIntegerLength + originalFractionalLength + DECIMAL_SEPARATORS_COUNT -> {
                    originalIntegerLength + originalFractionalLength + DECIMAL_SEPARATORS_COUNT
                }
                originalFractionalLength == 0 && offset >= originalIntegerLength -> {
                    originalIntegerLength
                }
                else -> offset
            }
        }

        private fun calcCommaCount(intDigitCount: Int) =
            max((intDigitCount - 1) / 3, 0)
    }
}

// "0" в дробной части
private const val LEADING_ZERO = '0'
private const val FRACTIONAL_PART_INDEX = 1
private const val FRACTIONAL_PART_EMPTY = ""
private const val DECIMAL_SEPARATORS_COUNT = 1

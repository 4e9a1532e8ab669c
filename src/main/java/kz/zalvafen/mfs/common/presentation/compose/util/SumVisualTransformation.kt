package kz.zalvafen.mfs.common.presentation.compose.util

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import kz.zalvafen.core.domain.model.Language
import kz.zalvafen.core.ui.formatter.DecimalFormatter

/**
 * Accepts input numbers and separators: comma, and dot symbols.
 * If input string does not match [requiredFormat] this visual transformation will not work.
 * [DecimalFormatter] is used to format the integer part; the currency sign follows it after a space
 * for RU and KK, and precedes it for EN.
 */
internal class SumVisualTransformation(private val language: Language) : VisualTransformation {

    private val requiredFormat by lazy {
        // Digits, at most one comma or dot, then optional digits; "12," matches with an empty
        // fraction.
        Regex("^[0-9]+([,.])?([0-9]+)?\$")
    }

    private val formatter by lazy {
        DecimalFormatter()
    }

    override fun filter(text: AnnotatedString): TransformedText {
        // Text the regex rejects, such as an empty string or "1,2,3", is shown unchanged with
        // identity offsets.
        return if (!text.text.matches(requiredFormat)) {
            return TransformedText(text, OffsetMapping.Identity)
        } else {
            val builder = StringBuilder()
            // split input on integer and fraction.
            val integersAndFraction = text.text.split(SEPARATOR_COMMA, SEPARATOR_DOT)
            val integer: String = integersAndFraction.first()
            // For "12," the split gives ["12", ""], so a bare comma is still shown.
            val fraction = integersAndFraction.lastOrNull()

            builder.apply {
                append(formatter.formatText(integer))

                // add fraction if applicable
                if (integersAndFraction.size > 1 && fraction != null) {
                    // A dot typed by the user is always displayed as a comma, so the offset
                    // mapping only has to look for commas.
                    append(SEPARATOR_COMMA)
                    // we can have only two digits in fraction in money format
                    // this fraction string can contain any number of digits
                    // NO ROUND-UP is done here, we just cut off on second decimal place
                    append(fraction.take(2))
                }

                when (language) {
                    Language.RU, Language.KK -> {
                        append(WHITESPACE)
                        append(CURRENCY_SIGN_KZT)
                    }
                    Language.EN -> {
                        // English puts the sign first with no space, e.g. "₸12,5"; Russian and
                        // Kazakh put it last after a space.
                        insert(NO_OFFSET, CURRENCY_SIGN_KZT)
                    }
                }
            }

            return TransformedText(
                AnnotatedString(
                    text = builder.toString(),
                    spanStyles = text.spanStyles,
                    paragraphStyles = text.paragraphStyles
                ),
                offsetMapping = CurrencyOffsetMapping(
                    originalText = text.text,
                    transformedText = builder.toString()
                )
            )
        }
    }

    private class CurrencyOffsetMapping(
        private val originalText: String,
        private val transformedText: String
    ) : OffsetMapping {

        /**
         * For the transformed text "₸12,5" this list is [1, 2, 3, 4].
         */
        private val transformedTextIndices: List<Int> by lazy {
            getTransformedListIndices()
        }

        /**
         * Map original characters offsets to transformed offsets
         * [CurrencyOffsetMapping.transformedTextIndices] contains
         * original string numbers and separator positions in the **transformed string**.
         *
         * This transformed string is used to precisely map cursor's original coordinate
         * to a transformed coordinate.
         */
        override fun originalToTransformed(offset: Int): Int {
            // With the list [1, 2, 3, 4], an original offset of 4 maps to 5, just after the last
            // digit.
            return if (offset >= transformedTextIndices.size) {
                // offset is past the last mapped character,
                // so place it right after that character
                transformedTextIndices.last() + 1
            } else {
                transformedTextIndices[offset]
            }
        }

        /**
         * Gives the index of the first mapped position at or after offset; a position after every
         * mapped character maps to the end of the original text.
         */
        override fun transformedToOriginal(offset: Int): Int = transformedTextIndices.indexOfFirst {
            it >= offset
        }.takeIf {
            it != -1
        } ?: originalText.length

        /**
         * This function generates a list with INT numbers from
         * inner transformed string which
         * are positions of ONLY DIGITS and ONLY separator chars.
         */
        private fun getTransformedListIndices(): List<Int> {
            val result = mutableListOf<Int>()
            var originalOffset = 0

            // originalOffset counts every transformed character, so the stored values are
            // positions in the transformed string.
            transformedText.forEach { char ->
                // Only digits and the comma separator are recorded;
                // currency sign and whitespace are skipped.
                when {
                    char.isDigit() || char == SEPARATOR_COMMA -> {
                        result += originalOffset
                        originalOffset++
                    }
                    else -> originalOffset++
                }
            }

            return result.toList()
        }
    }
}

private const val CURRENCY_SIGN_KZT = "₸"
private const val WHITESPACE = ' '
private const val SEPARATOR_COMMA = ','
private const val SEPARATOR_DOT = '.'
private const val NO_OFFSET = 0

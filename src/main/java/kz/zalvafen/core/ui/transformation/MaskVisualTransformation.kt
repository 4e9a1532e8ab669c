package kz.zalvafen.core.ui.transformation

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle

private const val MASK_SLOT = '#'

/**
 * Shows the typed characters in the slots ('#') of mask, after prefix: with the mask "###) ### ## ##"
 * and the prefix "+7 (", "70112" reads "+7 (701) 12_ __ __". The prefix and what is typed are
 * drawn in color. Slots not yet filled show hint; they and the mask's other characters after the
 * last typed one are drawn in hintColor (color when null). While the field is empty and neither focused nor showMaskWhenEmpty, nothing is drawn, so
 * the field's placeholder can show. Characters beyond the last slot are not shown.
 */
class MaskVisualTransformation(
    private val mask: String,
    private val color: Color,
    private val prefix: String = "",
    private val hint: Char = '_',
    private val isFocused: Boolean = true,
    private val showMaskWhenEmpty: Boolean = false,
    private val hintColor: Color? = null,
) : VisualTransformation {

    private val slotCount = mask.count { it == MASK_SLOT }

    override fun filter(text: AnnotatedString): TransformedText {
        val input = text.text.take(slotCount)
        if (input.isEmpty() && !isFocused && !showMaskWhenEmpty) {
            return TransformedText(AnnotatedString(""), EmptyOffsetMapping)
        }

        // The transformed position of each typed character, to map the cursor.
        val inputPositions = IntArray(input.length)
        var inputIndex = 0
        val masked = buildAnnotatedString {
            val typedStyle = SpanStyle(color = color)
            val restStyle = SpanStyle(color = hintColor ?: color)
            withStyle(typedStyle) { append(prefix) }
            mask.forEach { maskChar ->
                when {
                    maskChar == MASK_SLOT && inputIndex < input.length -> {
                        inputPositions[inputIndex] = length
                        withStyle(typedStyle) { append(input[inputIndex++]) }
                    }

                    maskChar == MASK_SLOT -> withStyle(restStyle) { append(hint) }
                    inputIndex < input.length -> withStyle(typedStyle) { append(maskChar) }
                    else -> withStyle(restStyle) { append(maskChar) }
                }
            }
        }

        val offsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int =
                when {
                    input.isEmpty() -> prefix.length
                    offset >= input.length -> inputPositions[input.length - 1] + 1
                    else -> inputPositions[offset.coerceAtLeast(0)]
                }

            override fun transformedToOriginal(offset: Int): Int =
                inputPositions.indexOfFirst { it >= offset }
                    .takeIf { it != -1 }
                    ?: input.length
        }
        return TransformedText(masked, offsetMapping)
    }
}

private object EmptyOffsetMapping : OffsetMapping {
    override fun originalToTransformed(offset: Int): Int = 0

    override fun transformedToOriginal(offset: Int): Int = 0
}

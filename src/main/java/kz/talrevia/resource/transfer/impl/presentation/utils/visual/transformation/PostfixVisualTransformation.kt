package kz.talrevia.resource.transfer.impl.presentation.utils.visual.transformation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

import kz.zalvafen.core.domain.util.ext.empty

/**
 * Глобально к любому текстфилду можно применить [PostfixVisualTransformation],
 * что означает что в конце текста присоединится переданный постфикс.
 *
 * - Актуализация позиции курсора
 */
internal class PostfixVisualTransformation(
    private val postfix: String,
) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        var output = String.empty
        // Copies only the characters, so spans on the input are not carried into the result.
        text.forEach { c -> output += c }

        // append the postfix.
        val annotatedString = buildAnnotatedString {
            // Empty input produces empty output, so the postfix stays hidden until something is
            // typed.
            if (output.isNotEmpty()) {
                // Space between user input and postfix
                append("$output $postfix")
            }
        }

        return TransformedText(annotatedString, prefixOffsetTranslator(text.length))
    }

    /**
     * The transformation is done, now the cursor position needs to be updated.
     * The text keeps its positions; the postfix is appended after it,
     * so transformed offsets are clamped to the original text length.
     */
    private fun prefixOffsetTranslator(realTextLength: Int) = object : OffsetMapping {

        // The text comes first and keeps its positions, so original offsets map unchanged.
        override fun originalToTransformed(offset: Int) = run {
            offset
        }

        override fun transformedToOriginal(offset: Int) = run {
            // Offsets past the typed text clamp to its end: text "100", postfix "GB", transformed
            // offset 6 becomes 3.
            if (realTextLength != 0) {
                if (offset <= realTextLength) offset else realTextLength
            } else {
                0
            }
        }
    }
}

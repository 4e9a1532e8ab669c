package kz.zalvafen.core.ui.compose.annotated.string

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString

/**
 * [fullString] in [normalColor], with the first occurrence of [highlightString] drawn in
 * [highlightTextStyle] instead.
 */
fun getHighlightedAnnotatedString(
    fullString: String,
    highlightString: String,
    normalColor: Color,
    highlightTextStyle: TextStyle,
): AnnotatedString = highlight(
    fullText = fullString,
    highlightedText = highlightString,
    normalStyle = SpanStyle(color = normalColor),
    highlightedStyle = highlightTextStyle.toSpanStyle(),
)

/**
 * This text with the first occurrence of [highlightedText] drawn in [highlightedColor].
 */
fun String.getHighlightedAnnotatedString(
    highlightedText: String,
    highlightedColor: Color,
): AnnotatedString = highlight(
    fullText = this,
    highlightedText = highlightedText,
    normalStyle = null,
    highlightedStyle = SpanStyle(color = highlightedColor),
)

/**
 * Text without the part, or an empty part, keeps only the normal style.
 */
private fun highlight(
    fullText: String,
    highlightedText: String,
    normalStyle: SpanStyle?,
    highlightedStyle: SpanStyle,
): AnnotatedString {
    val start = if (highlightedText.isEmpty()) -1 else fullText.indexOf(highlightedText)
    val end = start + highlightedText.length
    return buildAnnotatedString {
        append(fullText)
        normalStyle?.let { addStyle(it, 0, fullText.length) }
        if (start >= 0) {
            addStyle(highlightedStyle, start, end)
        }
    }
}

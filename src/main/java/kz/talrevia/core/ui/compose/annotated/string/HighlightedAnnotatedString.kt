package kz.talrevia.core.ui.compose.annotated.string

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3

/**
 * [fullText] with the last occurrence of [highlightedText] drawn in the theme's accent text colour.
 */
@Composable
fun getHighlightedAnnotatedString(
    fullText: String,
    highlightedText: String,
): AnnotatedString = highlight(
    fullText = fullText,
    highlightedText = highlightedText,
    spanStyle = SpanStyle(color = LocalAppThemeV3.color.textAccentDefault),
)

/**
 * [text] with the last occurrence of [textOnHighlight] drawn in [textStyle] and
 * [highlightedWordsColor].
 */
fun getHighlightedAnnotatedString(
    text: String,
    textOnHighlight: String,
    highlightedWordsColor: Color,
    textStyle: TextStyle,
): AnnotatedString = highlight(
    fullText = text,
    highlightedText = textOnHighlight,
    spanStyle = textStyle.toSpanStyle().copy(color = highlightedWordsColor),
)

/**
 * [fullString] with the last occurrence of [subString] drawn in [style] and [color].
 */
fun getHighlightedAnnotatedString(
    fullString: String,
    subString: String,
    style: TextStyle,
    color: Color,
): AnnotatedString = highlight(
    fullText = fullString,
    highlightedText = subString,
    spanStyle = style.toSpanStyle().copy(color = color),
)

// The last occurrence is used, so a part that ends the text (a total, a period) is found even when
// the same words also appear earlier. Text without the part, or an empty part, is left plain.
private fun highlight(fullText: String, highlightedText: String, spanStyle: SpanStyle): AnnotatedString {
    val start = if (highlightedText.isEmpty()) -1 else fullText.lastIndexOf(highlightedText)
    if (start < 0) return AnnotatedString(fullText)
    val end = start + highlightedText.length
    return buildAnnotatedString {
        append(fullText.substring(0, start))
        withStyle(spanStyle) { append(fullText.substring(start, end)) }
        append(fullText.substring(end))
    }
}

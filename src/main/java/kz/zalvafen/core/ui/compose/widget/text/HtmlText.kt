package kz.zalvafen.core.ui.compose.widget.text

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3

/**
 * Shows [text] written in HTML (bold, italic, links, line breaks). Links are drawn in [linkStyle];
 * a tap on one goes to [onLinkClick] with its URL, or opens the URL when no handler is given.
 */
@Composable
fun HtmlText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalAppThemeV3.typography.bodyRegularMedium,
    color: Color = LocalAppThemeV3.color.textBaseDefault,
    textAlign: TextAlign? = null,
    linkStyle: SpanStyle = SpanStyle(
        color = LocalAppThemeV3.color.textAccentDefault,
        textDecoration = TextDecoration.None,
    ),
    maxLines: Int = Int.MAX_VALUE,
    onLinkClick: ((String) -> Unit)? = null,
) {
    Text(
        text = rememberAnnotatedString(value = text, spanStyle = linkStyle, onLinkClick = onLinkClick),
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        style = style,
        maxLines = maxLines,
    )
}

/**
 * [value] parsed from HTML, with its links drawn in [spanStyle]. A tap on a link goes to
 * [onLinkClick] with its URL, or opens the URL when no handler is given. The result is kept while
 * the arguments stay the same.
 */
@Composable
fun rememberAnnotatedString(
    value: String,
    spanStyle: SpanStyle,
    onLinkClick: ((String) -> Unit)? = null,
): AnnotatedString = remember(value, spanStyle, onLinkClick) {
    AnnotatedString.fromHtml(
        htmlString = value,
        linkStyles = TextLinkStyles(style = spanStyle),
        linkInteractionListener = onLinkClick?.let { onClick ->
            LinkInteractionListener { link -> (link as? LinkAnnotation.Url)?.let { onClick(it.url) } }
        },
    )
}

package kz.talrevia.core.ui.compose.widget.text

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

/**
 * Shows the HTML markup [html] as styled text (bold, italics, links...). Links are underlined and
 * open in the browser when clicked.
 */
@Composable
fun HtmlText(
    html: String,
    style: TextStyle = LocalTextStyle.current,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
) {
    HtmlText(
        modifier = modifier,
        text = html,
        style = style,
        color = color,
        textAlign = textAlign,
    )
}

/**
 * Shows the HTML markup [text] as styled text (bold, italics, links...). Links are underlined; a
 * click on any of them calls [onLinkClick] instead of opening the link, or, without it, opens the
 * link in the browser.
 */
@Composable
fun HtmlText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = LocalTextStyle.current,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    onLinkClick: (() -> Unit)? = null,
) {
    val annotatedString = remember(text, onLinkClick) {
        AnnotatedString.fromHtml(
            htmlString = text,
            linkStyles = TextLinkStyles(style = SpanStyle(textDecoration = TextDecoration.Underline)),
            linkInteractionListener = onLinkClick?.let { onClick -> LinkInteractionListener { onClick() } },
        )
    }
    Text(
        text = annotatedString,
        modifier = modifier,
        color = color,
        style = style,
        textAlign = textAlign,
    )
}

package kz.talrevia.core.ui.compose.widget.text

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp

private const val FONT_SIZE_STEP = 0.9f
private val MIN_FONT_SIZE = 8.sp

/**
 * Text that shrinks its font until it fits in [maxLines] and the width it is given. It starts at
 * [maxFontSize] (or the style's size when that is unspecified) and is not drawn until it fits, so
 * the too-large sizes never show.
 */
@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    color: Color = Color.Unspecified,
    maxFontSize: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign? = null,
) {
    val startSize = if (maxFontSize.isSpecified) maxFontSize else style.fontSize
    var fontSize by remember(text, startSize) { mutableStateOf(startSize) }
    var readyToDraw by remember(text, startSize) { mutableStateOf(false) }

    Text(
        text = text,
        modifier = modifier.drawWithContent { if (readyToDraw) drawContent() },
        color = color,
        style = style.copy(fontSize = fontSize),
        maxLines = maxLines,
        softWrap = maxLines > 1,
        textAlign = textAlign,
        onTextLayout = { result ->
            // Each overflowing layout shrinks the font by a tenth until the text fits or the size
            // reaches its floor.
            if (result.hasVisualOverflow && fontSize.isSpecified && fontSize.value * FONT_SIZE_STEP >= MIN_FONT_SIZE.value) {
                fontSize = (fontSize.value * FONT_SIZE_STEP).sp
            } else {
                readyToDraw = true
            }
        },
    )
}

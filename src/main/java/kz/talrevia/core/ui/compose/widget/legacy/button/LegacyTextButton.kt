/*
 * Draws a full-width outlined button with a text label, plus a preview of it. The button wraps
 * Material Button and keeps the background transparent whether enabled or not, with a 1dp
 * brand-colored border and theme-based corner radius and height. The label color and text style
 * are set on the inner Text rather than on the button.
 */
package kz.talrevia.core.ui.compose.widget.legacy.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kz.talrevia.core.ui.compose.theme.AppTheme
import kz.talrevia.core.ui.compose.theme.LegacyAppTheme
import kz.zalvafen.core.ui.compose.theme.LocalAppTheme
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * By default the height is the theme's sizeXL, and the style is the legacy medium typography
 * resized to 20sp.
 */
@Composable
fun LegacyTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    height: Dp = LocalAppTheme.sizing.sizeXL,
    enabled: Boolean = true,
    style: TextStyle = LegacyAppTheme.legacyTypographies.talreviaProMedium.copy(
        fontSize = 20.sp
    ),
) {
    // Because the Text below sets its own color, the contentColor and disabledContentColor here do
    // not change the label's color.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(height),
        enabled = enabled,
        shape = RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusButton),
        border = BorderStroke(
            width = 1.dp,
            color = LegacyAppTheme.legacyColors.borderBrandPrimary
        ),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent,
            contentColor = LocalAppTheme.colors.colorText,
            disabledBackgroundColor = Color.Transparent,
            disabledContentColor = LocalAppTheme.colors.colorTextDisabled,
        ),
        contentPadding = PaddingValues(8.dp)
    ) {
        // The explicit color overrides the content color that Button provides, so the label stays
        // magenta whether or not the button is enabled.
        Text(
            text = text,
            modifier = Modifier.testTagAsId("LegacyTextButtonText"),
            color = LegacyAppTheme.legacyColors.additionalMagenta,
            style = style,
        )
    }
}

@Preview
@Composable
fun LegacyTextButtonPreview() {
    AppTheme {
        // Shows the default height, style and enabled state.
        LegacyTextButton(
            text = "Text",
            onClick = { }
        )
    }
}

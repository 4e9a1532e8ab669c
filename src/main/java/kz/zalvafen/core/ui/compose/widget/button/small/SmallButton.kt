/*
 * Renders a compact Material button with a fixed 28 dp height and a single text label, colored by
 * SmallButtonType. Unlike the main button it wraps its content width and lets the caller replace
 * the padding. The default padding is read from theme spacing tokens only when no value is passed.
 */
package kz.zalvafen.core.ui.compose.widget.button.small

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId

@Composable
fun SmallButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    type: SmallButtonType = SmallButtonType.Primary,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(
        horizontal = LocalAppThemeV3.spacing.brandSpace300,
        vertical = LocalAppThemeV3.spacing.brandSpace100,
    ),
) {
    val colors = type.buttonColors()

    // The 28 dp height is chained after the caller's modifier. Setting elevation to null removes
    // the shadow.
    Button(
        onClick = onClick,
        modifier = modifier.height(28.dp),
        enabled = enabled,
        elevation = null,
        shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadiusButton),
        colors = colors,
        contentPadding = contentPadding,
    ) {
        // The label uses the content color that Button sets from colors, so disabled styling
        // applies. Unlike the main button, the label is not limited to one line and has no
        // ellipsis.
        Text(
            text = text,
            modifier = Modifier.testTagAsId("smallButtonText"),
            color = LocalContentColor.current,
            style = LocalAppThemeV3.typography.bodyAccentMedium,
        )
    }
}

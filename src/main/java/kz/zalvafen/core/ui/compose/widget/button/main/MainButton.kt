/*
 * Renders a full-width, fixed-height Material button whose colors come from the MainButtonType and
 * whose height, corner radius, stroke width and typography come from LocalAppThemeV3 tokens. While
 * isLoading is true the label is swapped for a progress indicator, so the button keeps its size
 * but shows no text. Each content branch has its own test tag.
 */
package kz.zalvafen.core.ui.compose.widget.button.main

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId

@Composable
fun MainButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    type: MainButtonType = MainButtonType.Primary,
    enabled: Boolean = true,
    isLoading: Boolean = false,
) {
    val colors = type.buttonColors()
    val shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadiusButton)

    // fillMaxWidth and the theme height are chained after the caller's modifier. Setting elevation
    // to null removes the Material shadow.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(LocalAppThemeV3.sizing.brandSize1200),
        enabled = enabled,
        elevation = null,
        shape = shape,
        colors = colors,
    ) {
        // isLoading does not disable the button, so onClick still fires during loading unless
        // enabled is false.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .testTagAsId("mainButtonProgress")
                    .size(LocalAppThemeV3.sizing.brandSize500),
                color = type.progressColor(),
                strokeWidth = LocalAppThemeV3.borderWidth.brandBorderWidth050,
            )
        } else {
            // The label takes the content color that Button derives from colors and enabled, so it
            // follows the disabled state. Long labels are cut to one line with an ellipsis.
            Text(
                text = text,
                modifier = Modifier.testTagAsId("mainButtonText"),
                color = LocalContentColor.current,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalAppThemeV3.typography.bodyAccentLarge,
            )
        }
    }
}

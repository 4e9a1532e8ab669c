/*
 * Draws a Material Divider whose colour and thickness default to the V3 theme's divider colour and
 * thinnest border width. The defaults are read in composition, so they follow the nearest V3
 * theme.
 */
package kz.zalvafen.core.ui.compose.widget.divider

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3

/**
 * A full-width horizontal line in the theme's divider colour.
 */
@Composable
fun DividerWidget(
    modifier: Modifier = Modifier,
    color: Color = LocalAppThemeV3.color.dividerBorderDefault,
    thickness: Dp = LocalAppThemeV3.borderWidth.brandBorderWidth025,
) {
    Divider(
        modifier = modifier,
        color = color,
        thickness = thickness,
    )
}

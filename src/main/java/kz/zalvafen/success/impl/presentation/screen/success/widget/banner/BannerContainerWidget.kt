/*
 * Draws a full-width banner row with rounded corners and a given fill color, inset horizontally by
 * a theme spacing, holding the caller's children.
 */
package kz.zalvafen.success.impl.presentation.screen.success.widget.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3

@Composable
internal fun BannerContainerWidget(
    color: Color,
    modifier: Modifier = Modifier,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: @Composable RowScope.() -> Unit,
) {
    // The same shape is used for background and clip, so the painted corners and the clipped
    // corners match.
    val shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300)

    // Padding placed before background acts as an outer margin; the caller's modifier comes last,
    // inside the clipped fill, so any padding it adds becomes inner spacing.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .background(color = color, shape = shape)
            .clip(shape = shape)
            .then(modifier),
        verticalAlignment = verticalAlignment,
        content = content,
    )
}

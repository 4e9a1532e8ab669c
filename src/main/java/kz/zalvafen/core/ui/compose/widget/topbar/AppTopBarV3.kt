/*
 * Draws a fixed-height title bar with a plain Box instead of the material TopAppBar, so it has no
 * navigation icon, no actions and no elevation.
 */
package kz.zalvafen.core.ui.compose.widget.topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * The v3 top bar of a screen: a one-line title on a full-width bar of [containerColor].
 */
@Composable
fun AppTopBarV3(
    title: String,
    modifier: Modifier = Modifier,
    containerColor: Color = LocalAppThemeV3.color.backgroundBaseDefault,
) {
    // The caller's modifier comes first, so its size bounds the bar. Because background comes
    // before padding, it fills the whole 56 dp bar including the horizontal inset, while the
    // padding only shifts the title.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(containerColor)
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
        contentAlignment = Alignment.CenterStart,
    ) {
        // Limiting the title to one line with an ellipsis keeps a long title from wrapping into a
        // second line that the 56 dp height would cut off.
        Text(
            text = title,
            modifier = Modifier.testTagAsId("AppTopBarV3Title"),
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.titleBrandSmall,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

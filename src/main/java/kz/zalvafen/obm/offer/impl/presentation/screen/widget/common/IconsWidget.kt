/*
 * Draws a row of circular icons loaded from URLs, with each icon overlapping the previous one
 * because the row spacing is negative. Icon size, overlap and outer padding all come from the
 * current theme, and the row has no top padding. Each icon gets a test tag built from its position
 * in the list, so tags follow list order rather than icon identity. An empty list still renders an
 * empty row that keeps its padding.
 */
package kz.zalvafen.obm.offer.impl.presentation.screen.widget.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.obm.offer.api.presentation.model.offer.IconDvo

@Composable
fun IconsWidget(icons: ImmutableList<IconDvo>) {
    Row(
        // Negative spacing makes the icons overlap.
        horizontalArrangement = Arrangement.spacedBy(-LocalAppThemeV3.current.spacing.brandSpace200),
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .testTagAsId("IconsWidgetRow")
            .padding(
                start = LocalAppThemeV3.current.spacing.brandSpace400,
                top = 0.dp,
                end = LocalAppThemeV3.current.spacing.brandSpace400,
                bottom = LocalAppThemeV3.current.spacing.brandSpace200
            )
    ) {
        // Index 0 gets the tag IconsWidgetIcon0 and index 2 gets IconsWidgetIcon2. Where icons
        // overlap, later ones are drawn over earlier ones.
        icons.forEachIndexed { index, icon ->
            AsyncImage(
                model = icon.url,
                contentDescription = null,
                modifier = Modifier
                    .testTagAsId("IconsWidgetIcon$index")
                    .size(LocalAppThemeV3.current.sizing.brandSize600)
                    .clip(CircleShape)
            )
        }
    }
}

/*
 * Renders TableItem rows inside one rounded card. Each row is a DataWidget with its own ripple
 * click, and dividers separate the rows.
 */
package kz.zalvafen.core.ui.compose.widget.table

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.data.DataWidget
import kz.zalvafen.core.ui.compose.widget.divider.DividerWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * A card of rows, one [TableItem] each, divided by lines, on the banner background [color].
 */
@Composable
fun TableWidget(
    items: List<TableItem>,
    color: BannerWrapperDefaults.Color,
    modifier: Modifier = Modifier,
) {
    // The same shape both clips and paints the background, so row ripples stay inside the rounded
    // corners.
    val shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadiusCard)
    Column(
        modifier = modifier
            .clip(shape)
            .background(color = color.bgColor(), shape = shape),
    ) {
        // Dividers go only between rows: none above the first row or below the last, and an empty
        // list leaves the column with no children.
        items.forEachIndexed { index, tableItem ->
            if (index > 0) {
                DividerWidget()
            }
            // Tags follow the row index, for example TableWidgetRow0 and TableWidgetRow1, so a
            // row's tag shifts when rows before it are added or removed.
            DataWidget(
                item = tableItem.item,
                modifier = Modifier
                    .testTagAsId("TableWidgetRow$index")
                    .clickableRipple(onClick = tableItem.onClick),
            )
        }
    }
}

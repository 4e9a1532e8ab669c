/*
 * Renders a one-line text badge whose shape, spacing, size and typography come from theme tokens
 * and whose colours come from the badge type.
 */
package kz.zalvafen.eshop.presentation.screen.products.catalogue.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.eshop.presentation.model.DeviceProductBadgeType

/**
 * Single-line pill badge drawn on a device product card; background and text
 * colours come from [DeviceProductBadgeType].
 */
@Composable
fun EshopDeviceProductBadge(
    text: String,
    type: DeviceProductBadgeType,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. The caller's modifier comes first, so anything it adds sits
    // outside the clip. `clip` precedes `background`, so the colour fills only the rounded pill.
    // `padding` precedes `height`, so the horizontal padding lies inside the coloured area.
    // `wrapContentHeight` centres the text vertically within the fixed `brandSize500` height. The
    // test tag lets UI tests locate badges. Long labels are cut to one line with an ellipsis.
    Text(
        text = text,
        modifier = modifier
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadiusFull))
            .background(type.bgColor())
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace200)
            .height(LocalAppThemeV3.sizing.brandSize500)
            .wrapContentHeight(align = Alignment.CenterVertically)
            .testTagAsId("EshopProductCardWidgetV2Badge"),
        style = LocalAppThemeV3.typography.bodyRegularSmall,
        color = type.textColor(),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/*
 * Renders one active-service row as an inverse-coloured banner showing the item's title and
 * subtitle, with the trailing control from ActiveServiceBannerContent. The whole banner is
 * clickable through ActiveServiceItemClickAction, so tapping the row and tapping the arrow send
 * the same event.
 */
package kz.zalvafen.service.impl.presentation.screen.catalog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.service.impl.presentation.model.ActiveServiceDvo

@Composable
private fun LazyItemScope.activeServiceItemContent(
    index: Int,
    items: List<ActiveServiceDvo.Item>,
    onAction: (ServiceCatalogAction) -> Unit,
) {
    // index must lie within items, or this lookup throws.
    val item = items[index]
    BannerWrapper(
        item = DataContentItem(
            title = item.title,
            subTitle = item.subtitle
        ),
        color = BannerWrapperDefaults.Color.Inverse,
        content = {
            ActiveServiceBannerContent(
                item = item,
                onAction = onAction,
            )
        },
        modifier = Modifier
            .testTagAsId(tag = "ActiveServicesItem${item.id}")
            .clip(shape = RoundedCornerShape(size = LocalAppThemeV3.borderRadius.brandBorderRadiusCard))
            .clickableRipple(
                onClick = remember(key1 = onAction, key2 = item) {
                    ActiveServiceItemClickAction(
                        onAction = onAction,
                        item = item
                    )
                }
            )
    )
}

/*
 * Builds one active-service card by giving BannerWrapper the item's title and subtitle and filling
 * its content slot with ActiveServiceBannerContent, which receives the same item and onAction. The
 * whole card is clipped to the theme's card radius and made clickable. Each tap goes through an
 * ActiveServiceItemClickAction built from the item and onAction.
 */
package kz.zalvafen.service.impl.presentation.screen.catalog.widget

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
import kz.zalvafen.service.impl.presentation.screen.catalog.ActiveServiceBannerContent
import kz.zalvafen.service.impl.presentation.screen.catalog.ActiveServiceItemClickAction
import kz.zalvafen.service.impl.presentation.screen.catalog.ServiceCatalogAction

/**
 * One row of the active services tab: a card with the service's title and subtitle, a chevron or a
 * switch on its right, and a tap on the card opens the service.
 */
@Composable
internal fun ActiveServiceItemWidget(
    item: ActiveServiceDvo.Item,
    onAction: (ServiceCatalogAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The test tag embeds the item id, so each card gets its own tag: id 7 gives
    // ActiveServicesItem7. clip comes before clickableRipple, so the ripple stays inside the
    // rounded corners.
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
        modifier = modifier
            .testTagAsId(tag = "ActiveServicesItem${item.id}")
            .clip(shape = RoundedCornerShape(size = LocalAppThemeV3.borderRadius.brandBorderRadiusCard))
            .clickableRipple(
                onClick = remember(key1 = onAction, key2 = item) {
                    // remember keyed on onAction and item reuses one click handler across
                    // recompositions. It builds a new one only when either key changes, so onClick
                    // is not replaced on every recomposition.
                    ActiveServiceItemClickAction(
                        onAction = onAction,
                        item = item
                    )
                }
            )
    )
}

/*
 * Picks the trailing control of an active-service banner from the item's button type: an arrow
 * icon for Unknown and a switcher for Switcher. Both controls send their events to the same
 * onAction callback through small callable classes.
 */
package kz.zalvafen.service.impl.presentation.screen.catalog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.compose.widget.wrapper.selection.SelectionWrapperType
import kz.zalvafen.service.impl.domain.model.ActiveServiceButtonType
import kz.zalvafen.service.impl.presentation.model.ActiveServiceDvo

@Composable
internal fun BannerWrapperDefaults.ActiveServiceBannerContent(
    item: ActiveServiceDvo.Item,
    onAction: (ServiceCatalogAction) -> Unit,
) {
    when (item.buttonType) {
        ActiveServiceButtonType.Unknown -> {
            RightIcon(
                onClick = remember(key1 = onAction, key2 = item) {
                    ActiveServiceIconClickAction(
                        onAction = onAction,
                        item = item
                    )
                },
                rightIcon = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = null
                    )
                }
            )
        }

        ActiveServiceButtonType.Switcher -> {
            // The switch shows item.connected and only moves when a new item with a different
            // connected value arrives, because the change is just forwarded through
            // ActiveServiceSwitcherAction.
            Selection(
                selectionWrapperType = SelectionWrapperType.Switcher(
                    checked = item.connected,
                    onCheckedChange = remember(key1 = onAction, key2 = item) {
                        ActiveServiceSwitcherAction(
                            onAction = onAction,
                            item = item
                        )
                    }
                ),
                selected = item.enabled
            )
        }
    }
}

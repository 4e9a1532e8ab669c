/*
 * Screen model for active services: a section title and an immutable list of items. Each item
 * carries its texts, connection flag, button type and action, an optional operation bottom sheet
 * and an enabled flag.
 */
package kz.zalvafen.service.impl.presentation.model

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.service.api.presentation.model.ServiceOperationBottomSheetDvo
import kz.zalvafen.service.impl.domain.model.ActiveServiceButtonType

data class ActiveServiceDvo(
    val title: String,
    val items: ImmutableList<Item>,
) {
    data class Item(
        val id: String,
        val title: String,
        val subtitle: String,
        val connected: Boolean,
        val buttonType: ActiveServiceButtonType,
        val action: String,
        val bottomSheetDvo: ServiceOperationBottomSheetDvo?,
        val enabled: Boolean,
    )
}

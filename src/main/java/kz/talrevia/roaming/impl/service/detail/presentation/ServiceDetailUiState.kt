/*
 * Holds the immutable state of a service detail screen. Every field but serviceId has a default,
 * so a state can be built from the id alone and changed with copy. Two computed properties derive
 * visibility flags from the stored fields.
 */
package kz.talrevia.roaming.impl.service.detail.presentation

import kz.talrevia.core.ui.compose.utils.ImmutableList
import kz.talrevia.core.ui.compose.utils.immutableListOf
import kz.talrevia.core.ui.compose.widget.snackbar.SnackbarInfo
import kz.talrevia.roaming.impl.service.detail.domain.models.Button
import kz.talrevia.roaming.impl.service.detail.domain.models.ButtonSheet
import kz.talrevia.roaming.impl.service.detail.domain.models.Resource
import kz.zalvafen.core.domain.util.ext.empty

/**
 * Compared by exact string equality in isSubTitleVisible.
 */
private const val ROAMING_SERVICE_ID = "5"

/**
 * Scroll info needs more than this many items to be shown.
 */
private const val SCROLL_INFO_ITEMS_SIZE_ONE = 1

data class ServiceDetailUiState(
    val serviceId: String,
    val bannerUrl: String = String.empty,
    val title: String = String.empty,
    val subTitle: String = String.empty,
    val buttonSheet: ButtonSheet? = null,
    val scrollInfoItems: ImmutableList<ScrollInfo> = immutableListOf(),
    val selectedScrollInfo: ScrollInfo? = null,
    val buttons: List<Button> = emptyList(),
    val price: String = String.empty,
    val priceDescription: String = String.empty,
    val isConnected: Boolean = false,
    val statusText: String? = null,
    val resources: List<Resource> = emptyList(),
    val description: String? = null,
    val conditionText: String = String.empty,
    val conditionUrl: String = String.empty,
    val actionButton: String = String.empty,
    val action: String = String.empty,
    val snackbarInfo: SnackbarInfo? = null,
    val loading: Boolean = false,
) {
    /**
     * False for an empty id or one equal to ROAMING_SERVICE_ID; "5" gives false, "7" gives true.
     */
    val isSubTitleVisible: Boolean
        get() = serviceId.isNotEmpty() && serviceId != ROAMING_SERVICE_ID

    /**
     * True only with two or more items; a single item gives false, as an empty list does.
     */
    val isScrollInfoVisible: Boolean
        get() = scrollInfoItems.isNotEmpty() && scrollInfoItems.size > SCROLL_INFO_ITEMS_SIZE_ONE

    /**
     * As a data class, two entries with the same id and name are equal.
     */
    data class ScrollInfo(
        val id: String,
        val name: String,
    )
}

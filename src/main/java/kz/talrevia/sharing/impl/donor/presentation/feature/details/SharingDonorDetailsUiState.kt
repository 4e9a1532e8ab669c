/*
 * Holds everything the donor sharing details screen renders as one value with read-only
 * properties. Every property has a default, so `SharingDonorDetailsUiState()` is a valid starting
 * state, and changes are made by copying.
 */
package kz.talrevia.sharing.impl.donor.presentation.feature.details

import kz.talrevia.core.ui.compose.widget.snackbar.SnackbarInfo
import kz.talrevia.sharing.impl.donor.domain.model.AvailableButton
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf

data class SharingDonorDetailsUiState(
    val title: String? = null,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val errorMessage: String? = null,
    val banner: String = String.empty,
    val tabs: ImmutableList<TabUiItem> = immutableListOf(),
    val emptyStateTitle: String = String.empty,
    val emptyStateDescription: String = String.empty,
    val shareButton: AvailableButton? = null,
    val isShareButtonEnable: Boolean = true,
    val conditionTitle: String? = null,
    val conditionDescription: String? = null,
    val subscriptionInfoList: ImmutableList<SubscriptionInfoItemUiItem> = immutableListOf(),
    val participants: ImmutableList<ParticipantsUiItem> = immutableListOf(),
    val slotsInfo: String? = null,
    val snackbarInfo: SnackbarInfo? = null,
    val selectedTabName: String = String.empty,
)

package kz.talrevia.sharing.impl.recipient.presentation.feature.details

import kz.talrevia.core.ui.compose.widget.legacy.snackbar.SnackbarInfo
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf

/**
 * UI State for the recipient details screen.
 */
data class SharingRecipientDetailsUiState(
    val header: String? = null,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val tabs: ImmutableList<String> = immutableListOf(),
    val iconEmptyList: String? = null,
    val donorsEmptyText: String? = null,
    val donors: ImmutableList<DonorUiItem> = immutableListOf(),
    val invitationsTitle: String? = null,
    val invitationsEmptyText: String? = null,
    val invitations: ImmutableList<InvitationUiItem> = immutableListOf(),
    val acceptButton: String? = null,
    val rejectButton: String? = null,
    val deleteButton: String? = null,
    val snackbarInfo: SnackbarInfo? = null,
)

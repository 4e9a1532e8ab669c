/*
 * Holds the texts, tips, icon and delete-button loading flag for the recipient deleting screen;
 * only the loading flag has a default.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.deleting

import kz.zalvafen.fmc.sharing.api.domain.model.Tip

data class RecipientDeletingUiState(
    val title: String,
    val description: String,
    val deleteButtonText: String,
    val isDeleteButtonLoading: Boolean = false,
    val cancelButtonText: String,
    val tips: List<Tip>,
    val iconUrl: String,
)

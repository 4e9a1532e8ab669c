/*
 * Holds the texts, icon URL and delete-button loading flag that RecipientDeletingScreen renders
 * unchanged.
 */
package kz.talrevia.sharing.impl.donor.presentation.feature.recipient.deleting

internal data class RecipientDeletingUiState(
    val title: String,
    val description: String,
    val deleteButtonText: String,
    val isDeleteButtonLoading: Boolean = false,
    val cancelButtonText: String,
    val iconUrl: String,
)

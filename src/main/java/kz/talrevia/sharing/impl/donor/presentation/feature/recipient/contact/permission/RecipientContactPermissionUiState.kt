/*
 * Holds the title, description, button text and icon URL that the permission screen displays.
 */
package kz.talrevia.sharing.impl.donor.presentation.feature.recipient.contact.permission

internal data class RecipientContactPermissionUiState(
    val title: String,
    val description: String,
    val buttonText: String,
    val iconUrl: String,
)

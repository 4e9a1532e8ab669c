/*
 * Holds the four strings the contact permission screen displays.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.contact.permission

data class RecipientContactPermissionUiState(
    val title: String,
    val description: String,
    val buttonText: String,
    val iconUrl: String
)

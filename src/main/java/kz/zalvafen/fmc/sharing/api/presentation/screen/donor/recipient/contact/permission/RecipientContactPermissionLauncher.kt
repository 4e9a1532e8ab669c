/*
 * Carries four strings, the title, description, button text and icon URL, as a Parcelable launch
 * argument.
 */
package kz.zalvafen.fmc.sharing.api.presentation.screen.donor.recipient.contact.permission

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class RecipientContactPermissionLauncher(
    val title: String,
    val description: String,
    val buttonText: String,
    val iconUrl: String
) : Parcelable

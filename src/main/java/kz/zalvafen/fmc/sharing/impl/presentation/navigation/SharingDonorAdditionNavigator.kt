/*
 * Opens the contact-permission screen from the recipient-addition screen, calling safeNavigate on
 * a NavController directly instead of going through Router as the other navigators here do.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.navigation

import androidx.navigation.NavController
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.fmc.sharing.api.presentation.screen.donor.recipient.contact.permission.RecipientContactPermissionLauncher
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.addition.RecipientAdditionFragmentDirections

class SharingDonorAdditionNavigator(
    private val navController: NavController,
) {
    /**
     * The strings are wrapped, in order, into RecipientContactPermissionLauncher and passed as the
     * argument of the RecipientAdditionFragmentDirections destination.
     */
    fun openRecipientContactPermissionScreen(title: String, description: String, buttonText: String, iconUrl: String) =
        navController.safeNavigate(
            RecipientAdditionFragmentDirections
                .toRecipientContactPermission(
                    RecipientContactPermissionLauncher(title, description, buttonText, iconUrl)
                )
        )
}

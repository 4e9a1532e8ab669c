/*
 * Turns a navigation request into NavController calls; BackPressed moves up one destination.
 */
package kz.talrevia.sharing.impl.recipient.presentation.navigation

import androidx.navigation.NavController

internal class DefaultSharingRecipientNavigator(
    private val navController: NavController,
) : SharingRecipientNavigator {

    override fun navigate(option: SharingRecipientNavigateOption) {
        // Any exception from the controller is caught and dropped, so navigate never throws.
        runCatching {
            when (option) {
                is SharingRecipientNavigateOption.BackPressed -> navController.navigateUp()
            }
        }
    }
}

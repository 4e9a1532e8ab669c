/*
 * Turns each SharingDonorNavigateOption into one NavController action for the donor sharing
 * screens. navigate picks a private helper by the option's subtype, and each helper copies the
 * option's fields into a launcher object that a generated Directions action carries as its
 * argument. The whole dispatch runs inside runCatching, so an exception from the controller, such
 * as an action that the current destination does not define, is dropped and navigate returns
 * normally. The contact permission action comes from RecipientAdditionFragmentDirections, while
 * the others come from SharingDonorDetailsFragmentDirections, so which options work depends on the
 * destination that is current when navigate is called.
 */
package kz.talrevia.sharing.impl.donor.presentation.navigation

import androidx.navigation.NavController

import kz.talrevia.browser.api.root.presentation.feature.BrowserLauncher
import kz.talrevia.sharing.impl.donor.presentation.feature.details.SharingDonorDetailsFragmentDirections
import kz.talrevia.sharing.impl.donor.presentation.feature.recipient.addition.RecipientAdditionFragmentDirections
import kz.talrevia.sharing.impl.donor.presentation.feature.recipient.addition.RecipientAdditionLauncher
import kz.talrevia.sharing.impl.donor.presentation.feature.recipient.contact.permission.RecipientContactPermissionLauncher
import kz.talrevia.sharing.impl.donor.presentation.feature.recipient.deleting.RecipientDeletingLauncher

/**
 * Every navigation goes through the one controller passed in at construction, so the navigator is
 * tied to that controller's graph and back stack.
 */
internal class DefaultSharingDonorNavigator(
    private val navController: NavController,
): SharingDonorNavigator {

    override fun navigate(option: SharingDonorNavigateOption) {
        // Navigation failures are silently ignored
        runCatching {
            // option is a sealed type and this when is the lambda's result, so it must cover every
            // subtype; adding a new option will not compile until it gets a branch here. The
            // Boolean from navigateUp is discarded.
            when (option) {
                is SharingDonorNavigateOption.BackPressed -> navController.navigateUp()
                is SharingDonorNavigateOption.OpenConditionsPage -> navigateToConditions(option)
                is SharingDonorNavigateOption.OpenRecipientAdditionBottomsheet -> navigateToRecipientContactAddition(option)
                is SharingDonorNavigateOption.OpenContactPermissionWarningBottomsheet -> navigateToRecipientContactPermission(option)
                is SharingDonorNavigateOption.OpenRecipientDeletingBottomsheet -> navigateToRecipientDeleting(option)
            }
        }
    }

    /**
     * Clears whatever the current back stack entry holds under navigationFragmentKey before
     * leaving, so on return that key reads empty until something sets it again. If there is no
     * current entry, the safe calls skip the removal and navigation still goes ahead. The key
     * itself is not passed to BrowserLauncher.
     */
    private fun navigateToConditions(option: SharingDonorNavigateOption.OpenConditionsPage) {
        navController.currentBackStackEntry?.savedStateHandle?.remove<Any>(option.navigationFragmentKey)
        navController.navigate(
            SharingDonorDetailsFragmentDirections.toConditions(
                launcher = BrowserLauncher(title = option.title, url = option.url)
            )
        )
    }

    /**
     * Copies all eight option fields one to one, including navigationFragmentKey, which is passed
     * through unchanged for the addition sheet.
     */
    private fun navigateToRecipientContactAddition(option: SharingDonorNavigateOption.OpenRecipientAdditionBottomsheet) {
        navController.navigate(
            SharingDonorDetailsFragmentDirections.toRecipientAddition(
                launcher = RecipientAdditionLauncher(
                    contactAdditionTitle = option.contactAdditionTitle,
                    contactAdditionIconUrl = option.contactAdditionIconUrl,
                    contactAdditionButtonText = option.contactAdditionButtonText,
                    contactPermissionTitle = option.contactPermissionTitle,
                    contactPermissionDescription = option.contactPermissionDescription,
                    contactPermissionButtonText = option.contactPermissionButtonText,
                    contactPermissionIconUrl = option.contactPermissionIconUrl,
                    navigationFragmentKey = option.navigationFragmentKey,
                )
            )
        )
    }

    /**
     * This action is looked up from the recipient addition sheet's directions, so it only succeeds
     * while that sheet is the current destination. From anywhere else the controller throws, and
     * runCatching drops the exception.
     */
    private fun navigateToRecipientContactPermission(option: SharingDonorNavigateOption.OpenContactPermissionWarningBottomsheet) {
        navController.navigate(
            RecipientAdditionFragmentDirections.toRecipientContactPermission(
                launcher = RecipientContactPermissionLauncher(
                    title = option.title,
                    description = option.description,
                    buttonText = option.buttonText,
                    iconUrl = option.iconUrl
                )
            )
        )
    }

    /**
     * Passes recipientMsisdn and navigationFragmentKey along with the display texts and both
     * button labels.
     */
    private fun navigateToRecipientDeleting(option: SharingDonorNavigateOption.OpenRecipientDeletingBottomsheet) {
        navController.navigate(
            SharingDonorDetailsFragmentDirections.toRecipientDeleting(
                launcher = RecipientDeletingLauncher(
                    title = option.title,
                    description = option.description,
                    deleteButtonText = option.deleteButtonText,
                    cancelButtonText = option.cancelButtonText,
                    iconUrl = option.iconUrl,
                    recipientMsisdn = option.recipientMsisdn,
                    navigationFragmentKey = option.navigationFragmentKey,
                )
            )
        )
    }

}

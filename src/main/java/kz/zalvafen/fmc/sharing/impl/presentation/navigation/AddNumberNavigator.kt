/*
 * Routes the add-number screen onward: back, back with a message result, the contact-permission
 * and device-selector screens, two bottom sheets, and screens reached through
 * SharingExternalNavigator. Moves inside the module go through Router with
 * AddNumberFragmentDirections, while share and become-client actions are handed to the external
 * navigator. Bottom-sheet behaviors are built at call time: the invitation one by an injected
 * factory function, the confirmation one directly.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.navigation

import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.fmc.sharing.api.presentation.navigation.SharingExternalNavigator
import kz.zalvafen.fmc.sharing.api.presentation.screen.donor.recipient.contact.permission.RecipientContactPermissionLauncher
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.add.number.details.AddNumberBottomSheetBehavior
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.add.number.details.AddNumberFragmentDirections
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.add.number.details.model.AddNumberConfirmationDvo
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.add.number.device.selector.DeviceSelectorLauncher
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.invitation.model.InvitationExceptionBottomSheetDvo

/**
 * Public key that ties openPreviousScreenWithResult to any reader of the add-number result; both
 * sides must use this same string.
 */
const val ADD_NUMBER_SCREEN_RESULT_KEY = "ADD_NUMBER_SCREEN_RESULT_KEY"

/**
 * Holds no state of its own; each method makes a single navigation call, except
 * openPreviousScreenWithResult, which makes two in a fixed order.
 */
class AddNumberNavigator(
    private val router: Router,
    private val sharingExternalNavigator: SharingExternalNavigator,
    private val sharingRecipientInvitationExceptionBottomSheetBehavior: (InvitationExceptionBottomSheetDvo) -> BottomSheetBehavior,
    private val navigationResultManager: NavigationResultManager,
) {

    fun openPreviousScreen() =
        router.navigateUp()

    /**
     * The four strings go unchanged, in this order, into RecipientContactPermissionLauncher, the
     * argument of the contact-permission destination.
     */
    fun openContactScreen(title: String, description: String, buttonText: String, iconUrl: String) =
        router.navigate(
            AddNumberFragmentDirections
                .toRecipientContactPermission(
                    RecipientContactPermissionLauncher(title, description, buttonText, iconUrl)
                )
        )

    fun openPreviousScreenWithResult(message: String) {
        // Posts the message under ADD_NUMBER_SCREEN_RESULT_KEY before leaving, so the hand-off
        // happens while this screen is still current.
        navigationResultManager.sendResult(message, ADD_NUMBER_SCREEN_RESULT_KEY)
        router.navigateUp()
    }

    fun openDeviceSelectorScreen(launcher: DeviceSelectorLauncher) =
        router.navigate(AddNumberFragmentDirections.toDeviceSelectorFragment(launcher))

    fun openInviteShareScreen(title: String, message: String) =
        sharingExternalNavigator.openInviteShareScreen(title, message)

    /**
     * The injected factory turns the DVO into a BottomSheetBehavior on each call, and the generic
     * bottom-sheet destination is opened with it.
     */
    fun openInvitationScreen(bottomSheetDvo: InvitationExceptionBottomSheetDvo) =
        router.navigate(
            AddNumberFragmentDirections.toBottomSheetScreen(
                BottomSheetLauncher(
                    sharingRecipientInvitationExceptionBottomSheetBehavior.invoke(bottomSheetDvo)
                )
            )
        )

    fun openBecomeClientScreen() =
        sharingExternalNavigator.openEshopNumberSalesScreen()

    /**
     * Uses the toBottomSheetFragment direction rather than toBottomSheetScreen, and builds
     * AddNumberBottomSheetBehavior here from the confirmation data and phone instead of through a
     * factory.
     */
    fun openConfirmationBottomSheet(confirmationDvo: AddNumberConfirmationDvo, phone: String) {
        router.navigate(
            AddNumberFragmentDirections.toBottomSheetFragment(
                BottomSheetLauncher(
                    behavior = AddNumberBottomSheetBehavior(
                        confirmation = confirmationDvo,
                        phone = phone,
                    )
                )
            )
        )
    }

}

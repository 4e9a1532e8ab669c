/*
 * Defines the closed set of one-off actions that the add-number screen hands to its host:
 * messages, navigation to other screens or bottom sheets, going back with or without a result, and
 * a contact-permission check. Every case is also a DebounceEffect, and cases that need data carry
 * it as constructor properties.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.add.number.details

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.add.number.details.model.AddNumberConfirmationDvo
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.add.number.device.selector.DeviceSelectorLauncher
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.invitation.model.InvitationExceptionBottomSheetDvo

sealed interface AddNumberEffect : DebounceEffect {

    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType,
    ) : AddNumberEffect

    class OpenDeviceSelectorScreen(
        val launcher: DeviceSelectorLauncher,
    ) : AddNumberEffect

    class OpenInvitationBottomSheet(
        val bottomSheetDvo: InvitationExceptionBottomSheetDvo,
    ) : AddNumberEffect

    /**
     * The phone number is carried as a separate String next to the confirmation model.
     */
    class OpenConfirmationBottomSheet(
        val confirmationDvo: AddNumberConfirmationDvo,
        val phone: String,
    ) : AddNumberEffect

    data object OpenBecomeClientScreen : AddNumberEffect

    class OpenInviteShareScreen(
        val title: String,
        val message: String,
    ) : AddNumberEffect

    /**
     * Plain objects and classes compare by identity, while OpenBecomeClientScreen and
     * OpenPreviousScreenWithResult are data types with value equality and a readable toString.
     */
    object OpenPreviousScreen : AddNumberEffect

    data class OpenPreviousScreenWithResult(val message: String) : AddNumberEffect

    object CheckContactPermission : AddNumberEffect
}

/*
 * Defines one-time commands the screen's logic sends for the UI to carry out: going back, opening
 * the OTP screen, showing a snackbar or opening a delete confirmation sheet. Every command extends
 * DebounceEffect.
 */
package kz.zalvafen.fmc.contact.phone.impl.presentation.screen.main

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.fmc.contact.phone.impl.presentation.model.ContactPhoneBottomSheetDvo
import kz.zalvafen.otp.api.presentation.screen.otp.OtpBehavior

sealed interface ContactPhoneEffect : DebounceEffect {

    data object OpenPreviousScreen : ContactPhoneEffect

    /**
     * Bundles everything the OTP screen needs to confirm the given phone number under the given
     * behavior.
     */
    class OpenOtpScreen(
        val phoneNumber: String,
        val message: String,
        val blockInterval: Int,
        val otpId: String,
        val behavior: OtpBehavior,
    ) : ContactPhoneEffect

    /**
     * Unlike OpenPreviousScreen, this carries a message to show after the contact has been
     * removed.
     */
    class OpenPreviousScreenAfterContactDeleted(
        val message: String
    ) : ContactPhoneEffect

    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType,
    ) : ContactPhoneEffect

    class OpenDeleteConfirmationBottomSheet(val data: ContactPhoneBottomSheetDvo) : ContactPhoneEffect

}

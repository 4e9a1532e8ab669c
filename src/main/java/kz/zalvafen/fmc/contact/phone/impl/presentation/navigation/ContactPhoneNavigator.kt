/*
 * Wraps the Router and NavigationResultManager so contact phone screens can step back, optionally
 * with a result message, and open the OTP screen, the delete bottom sheet or the add-contact
 * screen. Result passing works by key: a message is posted under a caller-supplied key before
 * popping, and the same key is handed on to the delete sheet's behavior. Each destination is built
 * from ContactPhoneFragmentDirections, so these routes start from the contact phone fragment's
 * graph.
 */
package kz.zalvafen.fmc.contact.phone.impl.presentation.navigation

import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.fmc.contact.phone.api.presentation.navigation.ContactPhoneStateMessageResult
import kz.zalvafen.fmc.contact.phone.api.presentation.screen.main.ContactPhoneLauncher
import kz.zalvafen.fmc.contact.phone.impl.presentation.model.ContactPhoneBottomSheetDvo
import kz.zalvafen.fmc.contact.phone.impl.presentation.screen.behavior.ContactPhoneDeleteBottomSheetBehavior
import kz.zalvafen.fmc.contact.phone.impl.presentation.screen.main.ContactPhoneFragmentDirections
import kz.zalvafen.otp.api.presentation.screen.otp.OtpBehavior
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher

/**
 * The fixed key that openContactPhoneScreen passes to ContactPhoneLauncher, whatever screen
 * triggered it.
 */
private const val HOME_NAVIGATION_KEY = "HomeFragment"

class ContactPhoneNavigator(
    private val router: Router,
    private val navigationResultManager: NavigationResultManager,
) {

    fun openPreviousScreen() {
        router.navigateUp()
    }

    fun openPreviousScreenWithResult(navigationFragmentKey: String, message: String) {
        // The result is posted before navigateUp, so it is already waiting under
        // navigationFragmentKey when the screen below resumes.
        navigationResultManager.sendResult(ContactPhoneStateMessageResult(message), navigationFragmentKey)
        router.navigateUp()
    }

    fun openOtpScreen(
        phoneNumber: String,
        message: String,
        blockInterval: Int,
        otpBehavior: OtpBehavior,
        otpId: String,
    ) {
        // blockInterval is widened to Long seconds, so 60 becomes a countdown of 60L. With
        // sendOtpOnStart false, the screen is passed the existing otpId.
        router.navigate(
            ContactPhoneFragmentDirections.toOtpScreen(
                OtpLauncher(
                    otpId,
                    phoneNumber,
                    otpBehavior,
                    message,
                    countdownInSeconds = blockInterval.toLong(),
                    sendOtpOnStart = false,
                ),
            ),
        )
    }

    fun openDeleteBottomSheet(
        data: ContactPhoneBottomSheetDvo,
        navigationFragmentKey: String,
    ) {
        // The display data and the result key travel together inside the sheet's behavior.
        router.navigate(
            ContactPhoneFragmentDirections.toBottomSheetFragment(
                BottomSheetLauncher(ContactPhoneDeleteBottomSheetBehavior(data, navigationFragmentKey)),
            ),
        )
    }

    fun openContactPhoneScreen() {
        // Used by the deeplink navigator; the launcher always carries the home key.
        router.navigate(
            ContactPhoneFragmentDirections.toAddContactPhoneScreen(
                ContactPhoneLauncher(HOME_NAVIGATION_KEY),
            ),
        )
    }
}

/*
 * Wraps Router calls for the phone transfer flow. toPhoneTransferPage uses directions generated
 * for the MFS nav graph, not the transfer fragment, and always passes a fresh default
 * PhoneTransferLauncher. The warning sheet and OTP screen are reached through the transfer
 * fragment's own directions, with a launcher built by the caller.
 */
package kz.zalvafen.mfs.finance.impl.presentation.navigation.transfer.phone

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.mfs.finance.api.presentation.screen.transfer.phone.PhoneTransferLauncher
import kz.zalvafen.mfs.finance.impl.MfsNavGraphDirections
import kz.zalvafen.mfs.finance.impl.presentation.transfer.phone.PhoneTransferFragmentDirections
import kz.zalvafen.mfs.finance.impl.presentation.warning.WarningLauncher
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher

class PhoneTransferNavigator(
    private val router: Router
) {

    fun toPhoneTransferPage() {
        router.navigate(
            directions = MfsNavGraphDirections.toPhoneTransferFragment(
                PhoneTransferLauncher()
            )
        )
    }

    fun toWarningPage(launcher: WarningLauncher) {
        router.navigate(
            directions = PhoneTransferFragmentDirections.toWarningBottomSheetFragment(
                launcher
            )
        )
    }

    fun back() {
        // Unlike CodeValidationNavigator.back, this drops navigateUp's result, so callers cannot
        // tell whether anything was popped.
        router.navigateUp()
    }

    fun toOtpScreen(launcher: OtpLauncher) {
        router.navigate(
            directions = PhoneTransferFragmentDirections.toOtpFragment(
                launcher
            )
        )
    }
}

/*
 * One-off commands the view model sends back to the screen: show a snackbar, open code
 * verification, or close the screen.
 */
package kz.talrevia.account.management.impl.presentation.screen.add.phoneNumber

import kz.talrevia.account.management.impl.presentation.screen.add.verifyCode.AddPhoneNumberVerifyOtpLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

sealed interface AddManagedPhoneNumberEffect : DebounceEffect {

    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType,
    ) : AddManagedPhoneNumberEffect

    /**
     * The fragment hands this launcher unchanged to the navigator's openVerify.
     */
    class OpenVerify(
        val launcher: AddPhoneNumberVerifyOtpLauncher
    ) : AddManagedPhoneNumberEffect

    object CloseScreen : AddManagedPhoneNumberEffect
}

/*
 * Drives the code-entry step of adding a phone number. At creation it shows a prompt with the
 * launcher's formatted number and starts a countdown from the launcher's block interval. User
 * actions lead to closing the screen, confirming the entered code or requesting a new one. Both
 * repository calls run in viewModelScope through launchSafe with the same onError and onFinally
 * handlers, so progress shows while a call runs and is hidden when it ends.
 */
package kz.talrevia.account.management.impl.presentation.screen.add.verifyCode

import androidx.lifecycle.viewModelScope
import kz.talrevia.account.management.impl.R
import kz.talrevia.account.management.impl.domain.repository.AccountManagementRepository
import kz.talrevia.account.management.impl.presentation.screen.add.setName.AddPhoneNumberSetNameLauncher
import kz.talrevia.core.common.utils.makeInFormatPhoneNumber
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel

internal class AddPhoneNumberVerifyOtpViewModel(
    private val launcher: AddPhoneNumberVerifyOtpLauncher,
    private val accountManagementRepository: AccountManagementRepository
) : ReplyViewModel<AddPhoneNumberVerifyOtpAction, AddPhoneNumberVerifyOtpUiState, AddPhoneNumberVerifyOtpEffect>(
    initialUiState = AddPhoneNumberVerifyOtpUiState(
        info = ResourceText.Res(
            id = R.string.add_phone_number_send_otp,
            args = arrayOf(launcher.phoneNumber.makeInFormatPhoneNumber())
        )
    )
) {

    init {
        // Emitted once per view model instance, so the first countdown needs no network call.
        setEffectSafely(
            effect = AddPhoneNumberVerifyOtpEffect.StartTimer(
                time = launcher.blockInterval
            )
        )
    }

    override fun action(action: AddPhoneNumberVerifyOtpAction) {
        when (action) {
            is AddPhoneNumberVerifyOtpAction.OnCloseClick -> {
                setEffectSafely(AddPhoneNumberVerifyOtpEffect.CloseScreen)
            }

            is AddPhoneNumberVerifyOtpAction.OnPinEntered -> {
                verifyPinCode(action.otp)
            }

            is AddPhoneNumberVerifyOtpAction.OnResendCodeClick -> {
                sendCode()
            }
        }
    }

    /**
     * Confirms the code with the repository and hands the returned bind id, together with the same
     * number, to the set-name screen.
     */
    private fun verifyPinCode(pinCode: String) {
        if (launcher.phoneNumber.isEmpty()) {
            setEffectSafely(
                effect = AddPhoneNumberVerifyOtpEffect.ShowSnackbar(
                    message = ResourceText.Res(id = R.string.phone_number_can_not_be_empty),
                    snackbarType = SnackbarType.Warning
                )
            )
            // Returning here skips launchSafe, so progress is never shown and onFinally does not
            // run.
            return
        }
        viewModelScope.launchSafe(
            onError = ::onError,
            onFinally = ::onFinally
        ) {
            setState(
                uiState.value.copy(isProgressVisible = true)
            )

            // The repository call is evaluated while building the launcher, so OpenSetName is
            // emitted only if the call returns; if it throws, onError shows a snackbar instead.
            setEffect(
                AddPhoneNumberVerifyOtpEffect.OpenSetName(
                    launcher = AddPhoneNumberSetNameLauncher(
                        bindId = accountManagementRepository.addNumberConfirmOtp(
                            phoneNumber = launcher.phoneNumber,
                            code = pinCode
                        ),
                        phoneNumber = launcher.phoneNumber
                    )
                )
            )
        }
    }

    /**
     * Requests a new code; the value the repository returns becomes the next countdown length.
     */
    private fun sendCode() {
        if (launcher.phoneNumber.isEmpty()) {
            setEffectSafely(
                effect = AddPhoneNumberVerifyOtpEffect.ShowSnackbar(
                    message = ResourceText.Res(id = R.string.phone_number_can_not_be_empty),
                    snackbarType = SnackbarType.Warning
                )
            )
            return
        }
        viewModelScope.launchSafe(
            onError = ::onError,
            onFinally = ::onFinally
        ) {
            setState(
                uiState.value.copy(isProgressVisible = true)
            )

            setEffect(
                AddPhoneNumberVerifyOtpEffect.StartTimer(
                    time = accountManagementRepository.addNumberSendOtp(launcher.phoneNumber)
                )
            )
        }
    }

    private fun onError(throwable: Throwable) {
        // Shows the failure's own message as a warning, for failures from both the confirm and
        // resend calls.
        setEffectSafely(
            effect = AddPhoneNumberVerifyOtpEffect.ShowSnackbar(
                message = ResourceText.String(value = throwable.message ?: ""),
                snackbarType = SnackbarType.Warning
            )
        )
    }

    /**
     * Runs after success and after failure alike, so the progress indicator is hidden in both
     * cases.
     */
    private fun onFinally() {
        setState(uiState.value.copy(isProgressVisible = false))
    }

}

/*
 * Drives the password login screen by turning UI actions into state copies or one-off effects.
 * Login rejects an empty password with a field error. Otherwise it marks the button as loading and
 * calls the repository in viewModelScope. On success it reports analytics, records the subscriber
 * id and app version, clears loading and opens PIN-code creation. On failure it reports analytics,
 * clears loading and shows an error snackbar. Forgot password opens the OTP screen for the same
 * raw phone number.
 */
package kz.zalvafen.auth.impl.presentation.screen.enter.password

import androidx.lifecycle.viewModelScope
import kz.zalvafen.auth.api.domain.repository.PasswordRepository
import kz.zalvafen.auth.api.presentation.analytics.AuthAnalytics
import kz.zalvafen.auth.api.presentation.model.AuthType
import kz.zalvafen.auth.api.presentation.screen.enter.password.EnterPasswordLauncher
import kz.zalvafen.auth.impl.R
import kz.zalvafen.auth.impl.presentation.utils.makeInFormatPhoneNumber
import kz.zalvafen.core.domain.config.AppConfigProvider
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.otp.api.presentation.screen.otp.OtpBehavior
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher
import kz.zalvafen.pincode.api.presentation.model.PinCodeType
import kz.zalvafen.pincode.api.presentation.screen.pincode.PinCodeLauncher

internal class EnterPasswordViewModel(
    private val launcher: EnterPasswordLauncher,
    private val operatorType: OperatorType,
    private val passwordRepository: PasswordRepository,
    private val otpBehavior: OtpBehavior,
    private val authAnalytics: AuthAnalytics,
    private val appConfigProvider: AppConfigProvider,
) : ReplyViewModel<EnterPasswordAction, EnterPasswordUiState, EnterPasswordEffect>(
    initialUiState = EnterPasswordUiState(phoneNumber = makeInFormatPhoneNumber(launcher.phoneNumber))
) {

    override fun action(action: EnterPasswordAction) {
        when (action) {
            is EnterPasswordAction.OnPasswordEntered -> onPasswordEntered(action.value)
            is EnterPasswordAction.OnBackClicked -> setEffectSafely(EnterPasswordEffect.CloseScreen)
            is EnterPasswordAction.OnLoginClicked -> onLoginClicked()
            is EnterPasswordAction.OnForgotPasswordClicked -> onForgotPasswordClicked()
        }
    }

    private fun onPasswordEntered(password: String) {
        // Clearing the error on every keystroke hides the empty-password message as soon as the
        // user types.
        setState(uiState.value.copy(password = password, passwordFieldError = null))
    }

    private fun onLoginClicked() {
        // No request is sent for an empty password, and the loading flag stays false.
        if (uiState.value.password.isEmpty()) {
            setState(
                uiState.value.copy(passwordFieldError = ResourceText.Res(R.string.enter_password_can_not_be_empty))
            )
            return
        }

        // Set before launching so the button shows progress; both the success and error paths
        // reset it.
        setState(uiState.value.copy(isButtonLoading = true))

        viewModelScope.launchSafe(
            onError = {
                sendAnalytics(isSuccess = false)
                setState(uiState.value.copy(isButtonLoading = false))
                showErrorSnackbar(ResourceText.String(it.message.orEmpty()))
            },
            block = {
                val loginToken =
                    passwordRepository.login(launcher.phoneNumber, uiState.value.password)
                sendAnalytics(isSuccess = true)
                onHandleSubscriberId(loginToken.subscriberId)
                setState(uiState.value.copy(isButtonLoading = false))
                val pinCodeLauncher = PinCodeLauncher(type = PinCodeType.CREATE)
                setEffect(EnterPasswordEffect.OpenPinCodeScreen(launcher = pinCodeLauncher))
            }
        )
    }

    private fun onForgotPasswordClicked() {
        // Only the Tele2 operator gets this extra event; the recovery event below is sent for
        // every operator.
        if (operatorType == OperatorType.Tele2) authAnalytics.onPasswordClick()
        authAnalytics.onRecoveryClicked()
        val otpLauncher = OtpLauncher(
            msisdn = launcher.phoneNumber,
            otpBehavior = otpBehavior
        )
        setEffectSafely(EnterPasswordEffect.OpenOtpScreen(otpLauncher))
    }

    private fun sendAnalytics(isSuccess: Boolean) {
        // Each login attempt produces two events: an enter click marked as not from the router,
        // and the login result tagged PASSWORD.
        authAnalytics.onEnterClicked(isRouter = false, isSuccess = isSuccess)
        authAnalytics.onLogin(isSuccess, AuthType.PASSWORD)
    }

    /**
     * Runs only after a successful login, so failed attempts set no user id.
     */
    private fun onHandleSubscriberId(subscriberId: String) {
        authAnalytics.onSetUserId(subscriberId)
        authAnalytics.onSetApplicationVersion(appConfigProvider.versionName)
    }

    private fun showErrorSnackbar(message: ResourceText) {
        setEffectSafely(
            EnterPasswordEffect.ShowSnackbar(message = message, snackbarType = SnackbarType.Error)
        )
    }
}

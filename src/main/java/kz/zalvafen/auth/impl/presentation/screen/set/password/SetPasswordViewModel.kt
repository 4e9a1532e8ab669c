/*
 * Drives a screen where the user sets a password for a phone number, then logs in with it. Each
 * keystroke re-checks length, Latin-only, digit and match rules and stores the results in the UI
 * state. Pressing login checks the input, saves the password, logs in, and then asks the screen to
 * open PIN creation. All input arrives through action, which sends it to handlers that copy
 * uiState and call setState, while errors and navigation go out as effects. Saving and logging in
 * run as two chained coroutines that share the isButtonLoading flag.
 */
package kz.zalvafen.auth.impl.presentation.screen.set.password

import androidx.lifecycle.viewModelScope
import kz.zalvafen.auth.api.domain.repository.PasswordRepository
import kz.zalvafen.auth.api.presentation.analytics.AuthAnalytics
import kz.zalvafen.auth.api.presentation.screen.set.password.SetPasswordLauncher
import kz.zalvafen.auth.impl.R
import kz.zalvafen.auth.impl.presentation.screen.set.password.SetPasswordUiState.RequirementState
import kz.zalvafen.auth.impl.presentation.utils.makeInFormatPhoneNumber
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.pincode.api.presentation.model.PinCodeType
import kz.zalvafen.pincode.api.presentation.screen.pincode.PinCodeLauncher

/**
 * The initial state shows launcher.msisdn in display format, while requests to the repository send
 * the raw msisdn.
 */
internal class SetPasswordViewModel(
    private val launcher: SetPasswordLauncher,
    private val passwordRepository: PasswordRepository,
    private val authAnalytics: AuthAnalytics
) : ReplyViewModel<SetPasswordAction, SetPasswordUiState, SetPasswordEffect>(
    SetPasswordUiState(
        phoneNumber = makeInFormatPhoneNumber(launcher.msisdn)
    )
) {

    override fun action(action: SetPasswordAction) {
        when (action) {
            is SetPasswordAction.OnPasswordEntered -> onPasswordEntered(action.value)
            is SetPasswordAction.OnRepeatPasswordEntered -> onRepeatPasswordEntered(action.value)
            is SetPasswordAction.OnLoginClicked -> onLoginClicked()
            is SetPasswordAction.OnBackClicked ->
                setEffectSafely(SetPasswordEffect.CloseScreen)
        }
    }

    /**
     * An empty password resets all four requirements to Initial rather than NotMatch, so a cleared
     * field reports no failed rule.
     */
    private fun onPasswordEntered(value: String) {
        when {
            value.isEmpty() -> {
                setState(
                    uiState.value.copy(
                        passwordValue = value,
                        hasMinLengthState = RequirementState.Initial,
                        hasOnlyLatinState = RequirementState.Initial,
                        hasDigitState = RequirementState.Initial,
                        isPasswordsMatchState = RequirementState.Initial
                    )
                )
            }

            else -> {
                // For example, "abc12" gives length NotMatch (5 is below 6), Latin Match and digit
                // Match.
                val hasLength = value.hasMinLength()
                val hasOnlyLatin = value.hasOnlyLatin()
                val hasDigit = value.hasDigit()
                // Match is recomputed here too, because editing the first field can create or
                // break equality with an unchanged repeat field.
                val matches = value == uiState.value.repeatPasswordValue
                setState(
                    uiState.value.copy(
                        passwordValue = value,
                        hasMinLengthState = if (hasLength) RequirementState.Match
                        else RequirementState.NotMatch,
                        hasOnlyLatinState = if (hasOnlyLatin) RequirementState.Match
                        else RequirementState.NotMatch,
                        hasDigitState = if (hasDigit) RequirementState.Match
                        else RequirementState.NotMatch,
                        isPasswordsMatchState = if (matches) RequirementState.Match
                        else RequirementState.NotMatch
                    )
                )
            }
        }
    }


    private fun onRepeatPasswordEntered(value: String) {
        when {
            // While the first password is empty, the match state stays Initial whatever the repeat
            // field holds.
            uiState.value.passwordValue.isEmpty() -> {
                setState(
                    uiState.value.copy(
                        repeatPasswordValue = value,
                        isPasswordsMatchState = RequirementState.Initial
                    )
                )
            }

            else -> {
                val matches = uiState.value.passwordValue == value
                setState(
                    uiState.value.copy(
                        repeatPasswordValue = value,
                        isPasswordsMatchState = if (matches) RequirementState.Match
                        else RequirementState.NotMatch
                    )
                )
            }
        }
    }

    /**
     * The checks run in order: emptiness first, then equality with the repeat field; only when
     * both pass is the password submitted.
     */
    private fun onLoginClicked() {
        val passwordValue = uiState.value.passwordValue
        when {
            passwordValue.isEmpty() -> {
                showErrorSnackbar(ResourceText.Res(R.string.enter_password_can_not_be_empty))
            }

            passwordValue != uiState.value.repeatPasswordValue -> {
                showErrorSnackbar(ResourceText.Res(R.string.set_password_passwords_not_same))
            }

            else -> {
                requestByPhoneNumberRecovery(passwordValue)
            }
        }
    }

    /**
     * The loading flag is turned on inside the block and cleared by onError if saving fails. After
     * a successful save it stays on until the login coroutine's onFinally clears it. Analytics
     * fire only after setPassword returns without throwing.
     */
    private fun requestByPhoneNumberRecovery(password: String) {
        viewModelScope.launchSafe(
            onError = { throwable ->
                setState(uiState.value.copy(isButtonLoading = false))
                showErrorSnackbar(ResourceText.String(throwable.message.orEmpty()))
            },
            block = {
                setState(uiState.value.copy(isButtonLoading = true))
                passwordRepository.setPassword(
                    phoneNumber = launcher.msisdn,
                    otpId = launcher.otpId,
                    password = password
                )
                authAnalytics.onCreatePasswordClicked()
                onMakeRequestAuth(password)
            }
        )
    }

    /**
     * Launched from inside the save coroutine. onFinally clears the loading flag whether login
     * succeeds or fails, and the PIN screen effect in CREATE mode is emitted only after login
     * returns.
     */
    private fun onMakeRequestAuth(password: String) {
        viewModelScope.launchSafe(
            onError = { throwable ->
                showErrorSnackbar(ResourceText.String(throwable.message.orEmpty()))
            },
            onFinally = {
                setState(uiState.value.copy(isButtonLoading = false))
            },
            block = {
                passwordRepository.login(
                    phoneNumber = launcher.msisdn,
                    password = password
                )
                setEffect(SetPasswordEffect.OpenPinCodeScreen(
                    launcher = PinCodeLauncher(PinCodeType.CREATE)
                ))
            }
        )
    }

    private fun showErrorSnackbar(text: ResourceText) {
        setEffectSafely(
            SetPasswordEffect.ShowSnackbar(
                snackbarType = SnackbarType.Error,
                message = text
            )
        )
    }

    /**
     * For example, "abcdef" has exactly 6 characters and passes.
     */
    private fun String.hasMinLength() = length >= PASSWORD_MIN_LENGTH

    // Letters outside the ASCII range are rejected; non-letters are allowed.
    private fun String.hasOnlyLatin(): Boolean {
        // The isNotEmpty guard is needed because all returns true on an empty string. For example,
        // "abc!12" passes, while a password containing Cyrillic letters fails because their codes
        // exceed 127.
        return isNotEmpty() && this.all { !it.isLetter() || it.code <= ASCII_MAX_CODE }
    }

    /**
     * Char.isDigit accepts any Unicode decimal digit, not only ASCII 0 to 9.
     */
    private fun String.hasDigit(): Boolean = any(Char::isDigit)
}

/**
 * This is the inclusive lower bound used by hasMinLength.
 */
private const val PASSWORD_MIN_LENGTH = 6
/**
 * Upper bound of the ASCII range, used by hasOnlyLatin to reject letters with higher codes.
 */
private const val ASCII_MAX_CODE = 127

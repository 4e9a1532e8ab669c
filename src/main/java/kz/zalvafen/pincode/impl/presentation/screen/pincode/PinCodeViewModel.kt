/*
 * Drives the PIN screen through login, PIN creation and confirmation, access checks and PIN
 * change, branching on the type held in UI state. That type is seeded from the launcher and
 * advanced by the flow: CREATE goes to CONFIRM, and CHANGE_PIN_CURRENT_PIN goes to NEW_PIN and
 * then CONFIRM_PIN. Actions arrive through action(), which updates state with setState or emits
 * one-shot effects for the screen to act on. A shared count of remaining wrong entries gates the
 * checked stages and is reset from launcher.attemptCount whenever a stage advances. Biometric
 * results come from a flow collected from init.
 */
package kz.zalvafen.pincode.impl.presentation.screen.pincode

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.auth.api.presentation.analytics.AuthAnalytics
import kz.zalvafen.auth.api.presentation.model.AuthType
import kz.zalvafen.core.domain.repository.UserCredentialsRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.compose.widget.state.result.ResultStateType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.pincode.api.presentation.analytics.PinCodeAnalytics
import kz.zalvafen.pincode.api.presentation.manager.BiometricManager
import kz.zalvafen.pincode.api.presentation.model.BiometricAuthResult
import kz.zalvafen.pincode.api.presentation.model.PinCodeType
import kz.zalvafen.pincode.api.presentation.screen.pincode.PinCodeLauncher
import kz.zalvafen.pincode.impl.R

/**
 * Milliseconds between publishing isBiometricAvailable and firing the automatic biometric prompt.
 */
private const val DELAY_BEFORE_BIOMETRIC_AUTH = 300L
private const val NO_ATTEMPT = 0
private const val ONE_ATTEMPT = 1
/**
 * Exactly this many biometric failures send one failed-login event. Later failures send none,
 * because the check is equality.
 */
private const val MAX_BIOMETRIC_ATTEMPTS = 5

internal class PinCodeViewModel(
    operatorType: OperatorType,
    private val launcher: PinCodeLauncher,
    private val analytics: PinCodeAnalytics,
    private val biometricManager: BiometricManager,
    private val userSessionRepository: UserSessionRepository,
    private val userCredentialsRepository: UserCredentialsRepository,
    private val authAnalytics: AuthAnalytics,
) : ReplyViewModel<PinCodeAction, PinCodeUiState, PinCodeEffect>(
    initialUiState = PinCodeUiState(
        type = launcher.type,
        operatorType = operatorType
    )
) {
    /**
     * Remaining wrong entries for the current stage, starting at launcher.attemptCount. Each
     * mismatch decrements it. At zero or below, the next entry runs the stage's attempts-over
     * handling instead of being compared.
     */
    private var attemptInvalidCode = launcher.attemptCount

    /**
     * Counts biometric failures and errors for the whole view model lifetime and is never reset.
     */
    private val biometricAttemptCount = AtomicInteger(0)

    /**
     * Collection of biometric results starts before checkBioMetricPermissions can emit the
     * BiometricAuth effect.
     */
    init {
        collectBiometricAuthResult()
        checkBioMetricPermissions()
    }

    /**
     * Close, biometric click and navigate-to-main only forward effects. OnErrorHandled clears
     * isError after the screen has shown the error.
     */
    override fun action(action: PinCodeAction) {
        when (action) {
            is PinCodeAction.OnPinCodeEntered -> onPinCodeEntered(action.value)
            PinCodeAction.OnCloseClick -> setEffectSafely(PinCodeEffect.OnCloseClick)
            PinCodeAction.OnBiometricClick -> setEffectSafely(PinCodeEffect.BiometricAuth)
            is PinCodeAction.UseBiometricAuth -> onUseBiometricAuth(action.granted)
            PinCodeAction.OnErrorHandled -> setState { copy(isError = false) }
            PinCodeAction.OnNavigateToMainClick -> {
                setEffectSafely(PinCodeEffect.OnNavigateToMainClick)
            }
        }
    }

    private fun collectBiometricAuthResult() {
        // collectLatest cancels the handling of an earlier result if a new one arrives while that
        // handling is still suspended.
        viewModelScope.launchSafe {
            biometricManager.fingerprintResultFlow
                .collectLatest { result ->
                    when (result) {
                        BiometricAuthResult.Succeeded -> {
                            analytics.onBiometricsAuthSuccess()
                            onLoginEvent(true)
                            setEffectSafely(PinCodeEffect.OnPinResult(isSuccess = true))
                        }

                        // Biometrics are turned off in the stored preference and hidden on screen.
                        // No effect is emitted, so the user carries on with the PIN.
                        BiometricAuthResult.KeyPermanentlyInvalidated -> {
                            userCredentialsRepository.setShouldUseBiometricAuth(false)
                            setState { copy(isBiometricAvailable = false) }
                        }

                        // Failed and Error are handled the same way: both count towards the
                        // five-failure login event.
                        BiometricAuthResult.Failed -> {
                            analytics.onBiometricsAuthFailed()
                            onBiometricAuthFailedAnalytic()
                        }

                        BiometricAuthResult.Error -> {
                            analytics.onBiometricsAuthFailed()
                            onBiometricAuthFailedAnalytic()
                        }
                    }
                }
        }
    }

    /**
     * Runs after a new PIN is confirmed. If the device cannot authenticate biometrically, the flow
     * ends in success at once. Otherwise the opt-in dialog is requested, and its answer returns as
     * UseBiometricAuth.
     */
    private fun checkHardwareForFingerPermission() {
        if (!biometricManager.canAuthenticate()) {
            setEffectSafely(PinCodeEffect.OnPinResult(isSuccess = true))
            return
        }

        setEffectSafely(PinCodeEffect.ShowBiometricPermissionDialog)
    }

    /**
     * Applies only to AUTH with an authorized session. Biometrics count as available only when
     * both the stored preference and the device allow them. State is published first, and the
     * prompt fires 300 ms later.
     */
    private fun checkBioMetricPermissions() = viewModelScope.launchSafe {
        if (launcher.type == PinCodeType.AUTH && userSessionRepository.isUserAuthorized()) {
            val shouldUseBiometricAuth = userCredentialsRepository.shouldUseBiometricAuth()
            val canAuthenticate = biometricManager.canAuthenticate()
            val shouldUseBiometric = shouldUseBiometricAuth && canAuthenticate

            setState { copy(isBiometricAvailable = shouldUseBiometric) }
            delay(DELAY_BEFORE_BIOMETRIC_AUTH)
            if (shouldUseBiometric) {
                setEffect(PinCodeEffect.BiometricAuth)
            }
        }
    }

    /**
     * Handles the opt-in answer. The choice is saved; then either the biometric prompt starts or
     * the flow finishes successfully with the PIN alone, so declining still counts as success.
     */
    private fun onUseBiometricAuth(granted: Boolean) = viewModelScope.launchSafe {
        userCredentialsRepository.setShouldUseBiometricAuth(granted)

        setState { copy(isBiometricAvailable = granted) }
        if (granted) setEffect(PinCodeEffect.BiometricAuth)
        else setEffect(PinCodeEffect.OnPinResult(isSuccess = true))
    }

    /**
     * Branches on the type in UI state rather than launcher.type, so the stages advanced by
     * setState receive the next entry. NONE ignores input, and FINGER_PRINT ignores the digits and
     * starts the prompt.
     */
    private fun onPinCodeEntered(pinCode: String) {
        when (uiState.value.type) {
            PinCodeType.NONE -> {}
            PinCodeType.AUTH -> onAuth(pinCode)
            PinCodeType.CREATE -> onCreatePinCode(pinCode)
            PinCodeType.CONFIRM -> onConfirmPinCode(pinCode)
            PinCodeType.FINGER_PRINT -> setEffectSafely(PinCodeEffect.BiometricAuth)
            PinCodeType.ACCESS_ACTION -> onAccessAction(pinCode)
            PinCodeType.CHANGE_PIN_CURRENT_PIN -> onChangeCurrentPinCode(pinCode)
            PinCodeType.CHANGE_PIN_NEW_PIN -> onChangeNewPinCode(pinCode)
            PinCodeType.CHANGE_PIN_CONFIRM_PIN -> onConfirmChangePinCode(pinCode)
        }
    }

    /**
     * Once attempts are spent, any further entry reports a failed login and a failed result
     * without being compared. A mismatch only sets isError and decrements, with no snackbar. For
     * example, with attemptCount 3, three wrong entries reach 0 and the fourth ends the flow as
     * failed.
     */
    private fun onAuth(pinCode: String) = viewModelScope.launchSafe {
        checkAttemptPinCode {
            analytics.onCheckPinCodeFailed()
            onLoginEvent(false)
            setEffectSafely(PinCodeEffect.OnPinResult(isSuccess = false, displayErrorMessage = true))
        }
        // checkAttemptPinCode only runs its callback and does not stop the caller, so this return
        // is required.
        if (attemptInvalidCode <= 0) return@launchSafe

        if (userCredentialsRepository.getAccessPinCode() == pinCode) {
            analytics.onCheckPinCodeSuccess()
            onLoginEvent(true)
            setEffect(PinCodeEffect.OnPinResult(isSuccess = true))
        } else {
            setState { copy(isError = true) }
            attemptInvalidCode--
        }
    }

    /**
     * Stores the first entry as a temporary PIN and moves to CONFIRM with a fresh attempt budget;
     * nothing is validated here.
     */
    private fun onCreatePinCode(pinCode: String) = viewModelScope.launchSafe {
        userCredentialsRepository.setTempAccessPinCode(pinCode)
        setState { copy(type = PinCodeType.CONFIRM) }
        attemptInvalidCode = launcher.attemptCount
    }

    private fun onConfirmPinCode(pinCode: String) = viewModelScope.launchSafe {
        checkAttemptPinCode {
            setEffectSafely(PinCodeEffect.OnPinResult(isSuccess = false, displayErrorMessage = true))
        }
        if (attemptInvalidCode <= 0) return@launchSafe

        if (userCredentialsRepository.getTempAccessPinCode() == pinCode) {
            userCredentialsRepository.setAccessPinCode(pinCode)
            // The confirmed PIN becomes the access PIN before biometric opt-in is offered.
            checkHardwareForFingerPermission()
        } else {
            // The count is tested before setAttemptErrorState decrements it. Starting from 3, a
            // mismatch shows the "many" text with 2, then the "one" text with 1, then the "many"
            // text with 0.
            val textId = if (attemptInvalidCode == 2) {
                R.string.pin_code_error_pin_not_same_one
            } else {
                R.string.pin_code_error_pin_not_same_many
            }
            setAttemptErrorState(textId)
        }
    }

    /**
     * Has no attempt limit: a mismatch only flags isError, so retries are unlimited.
     */
    private fun onAccessAction(pinCode: String) = viewModelScope.launchSafe {
        if (userCredentialsRepository.getAccessPinCode() == pinCode) {
            setEffect(PinCodeEffect.OnPinResult(isSuccess = true))
        } else {
            setState { copy(isError = true) }
        }
    }

    /**
     * Stores the new PIN temporarily and resets the budget for the confirm stage.
     */
    private fun onChangeNewPinCode(pinCode: String) = viewModelScope.launchSafe {
        userCredentialsRepository.setTempAccessPinCode(pinCode)
        setState { copy(type = PinCodeType.CHANGE_PIN_CONFIRM_PIN) }
        attemptInvalidCode = launcher.attemptCount
    }

    /**
     * When attempts run out, an error result panel is shown instead of closing the screen. A
     * correct PIN moves on to NEW_PIN with a reset budget.
     */
    private fun onChangeCurrentPinCode(pinCode: String) = viewModelScope.launchSafe {
        checkAttemptPinCode {
            setResultState(
                type = ResultStateType.Error,
                titleRes = R.string.pin_code_error_wrong_pin_title,
                textRes = R.string.pin_code_error_wrong_pin_description
            )
        }
        if (attemptInvalidCode <= 0) return@launchSafe

        if (userCredentialsRepository.getAccessPinCode() == pinCode) {
            setState { copy(type = PinCodeType.CHANGE_PIN_NEW_PIN) }
            attemptInvalidCode = launcher.attemptCount
        } else {
            val textId = if (attemptInvalidCode == 2) {
                R.string.pin_code_error_attempt_count_one
            } else {
                R.string.pin_code_error_attempt_count_many
            }
            setAttemptErrorState(textId)
        }
    }

    private fun onConfirmChangePinCode(pinCode: String) = viewModelScope.launchSafe {
        checkAttemptPinCode {
            setResultState(
                type = ResultStateType.Error,
                titleRes = R.string.pin_code_error_change_pin_title,
                textRes = R.string.pin_code_error_change_pin_description
            )
        }
        if (attemptInvalidCode <= 0) return@launchSafe

        // A match saves the PIN and shows the success panel. Mismatches count the same way as in
        // onConfirmPinCode.
        if (userCredentialsRepository.getTempAccessPinCode() == pinCode) {
            userCredentialsRepository.setAccessPinCode(pinCode)
            setResultState(
                type = ResultStateType.Success,
                titleRes = R.string.pin_code_success_change_pin_title,
                textRes = R.string.pin_code_success_change_pin_description
            )
        } else {
            val textId = if (attemptInvalidCode == 2) {
                R.string.pin_code_error_pin_not_same_one
            } else {
                R.string.pin_code_error_pin_not_same_many
            }
            setAttemptErrorState(textId)
        }
    }

    /**
     * Runs the callback only when no attempts remain; callers must return on their own afterwards.
     */
    private fun checkAttemptPinCode(onAttemptsOver: () -> Unit) {
        if (attemptInvalidCode <= 0) {
            onAttemptsOver()
        }
    }

    /**
     * Replacing screenState animates the screen from the PIN pad to the result panel, and nothing
     * here switches it back.
     */
    private fun setResultState(
        type: ResultStateType,
        @StringRes titleRes: Int,
        @StringRes textRes: Int
    ) {
        setState {
            copy(screenState = ScreenState.ResultState(type, titleRes, textRes))
        }
    }

    private suspend fun setAttemptErrorState(@StringRes errorRes: Int) {
        // This repeated guard keeps the count from dropping below zero here.
        if (attemptInvalidCode <= 0) return

        setState { copy(isError = true) }
        attemptInvalidCode--
        setEffect(PinCodeEffect.ShowSnackbar(ResourceText.Res(errorRes, attemptInvalidCode), SnackbarType.Error))
    }

    private fun onLoginEvent(success: Boolean) {
        // Login analytics are skipped whenever the screen was launched with CREATE, including the
        // CONFIRM stage that follows, because launcher.type never changes.
        if (launcher.type == PinCodeType.CREATE) return
        authAnalytics.onLogin(success, AuthType.PIN)
    }

    private fun onBiometricAuthFailedAnalytic() {
        // incrementAndGet returns the new total, so the fifth failure sends one failed login and
        // the sixth and later send nothing.
        val count = biometricAttemptCount.incrementAndGet()
        if (count == MAX_BIOMETRIC_ATTEMPTS) onLoginEvent(false)
    }
}

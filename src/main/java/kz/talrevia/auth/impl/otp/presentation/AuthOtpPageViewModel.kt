/*
 * Drives the one-time-code login screen: it asks the launcher's otpBehavior for a code, shows a
 * resend countdown, verifies the code once four characters are typed and emits navigation effects.
 * Each backend call runs in viewModelScope.launchSafe, which sets Loading first, writes failures
 * to the error field and returns to Content in onFinally. The countdown and verify jobs are kept
 * in fields so a newer call can cancel an older one. A code request fires as soon as the view
 * model is created.
 */
package kz.talrevia.auth.impl.otp.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kz.talrevia.auth.api.otp.presentation.AuthOtpLauncher
import kz.talrevia.auth.impl.common.analytics.AuthAnalytics
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.extension.launchSafe
import timber.log.Timber

internal class AuthOtpPageViewModel(
    private val launcher: AuthOtpLauncher,
    private val authAnalytics: AuthAnalytics,
) : ViewModel(),
    ScreenController<AuthOtpAction, AuthOtpUiState, AuthOtpEffect> by DefaultScreenController(
        initialState = AuthOtpUiState(
            state = AuthOtpUiState.State.Loading,
        ),
    ) {

    /**
     * Kept so that restarting the countdown can cancel the previous ticker; otherwise two tickers
     * would each subtract a second every second.
     */
    private var lastCountdownJob: Job? = null
    /**
     * Kept so that a newer code entry can cancel a verification that is still running.
     */
    private var lastVerifyJob: Job? = null

    init {
        // The first request is not a retry, so no retry analytics are sent.
        getNewOtp(isRetry = false)
    }

    override fun action(action: AuthOtpAction) {
        when (action) {
            is AuthOtpAction.OnBackClicked -> closeScreen()
            is AuthOtpAction.OnNewOtpClicked -> getNewOtp(isRetry = true)
            is AuthOtpAction.OnOtpChanged -> onOtpChanged(action.otp)
            is AuthOtpAction.OnEnterByPasswordClicked -> openEnterPassword()
        }
    }

    private fun onOtpChanged(otp: String) {
        // Longer input is cut down, so "12345" becomes "1234" and is verified at once; shorter
        // input only updates the text field.
        val changedOtp = otp.take(n = 4)
        setState(uiState.value.copy(otp = changedOtp))
        if (changedOtp.length == 4) {
            verifyOtp(otp = changedOtp)
        }
    }

    private fun closeScreen() {
        viewModelScope.launchSafe {
            setEffect(AuthOtpEffect.CloseScreen)
        }
    }

    private fun getNewOtp(isRetry: Boolean) {
        setState(uiState.value.copy(error = null, state = AuthOtpUiState.State.Loading))
        viewModelScope.launchSafe(
            onError = { throwable ->
                Timber.e(throwable)
                if (isRetry) {
                    // Retry outcome is logged only for resends the user asked for, on failure as
                    // well as on success.
                    authAnalytics.authOtpRetryClick(isSuccess = false)
                }
                handleApiError(throwable.message)
            },
            onFinally = {
                setState(uiState.value.copy(state = AuthOtpUiState.State.Content))
            },
        ) {
            val otpDataModel = launcher.otpBehavior.sendOtp(phoneNumber = launcher.phoneNumber)
            if (isRetry) {
                authAnalytics.authOtpRetryClick(isSuccess = true)
            }
            with(otpDataModel) {
                // Builds a new state object instead of copying, so fields not passed here take
                // their class defaults. An empty otpId from the server keeps the previous one.
                setState(
                    AuthOtpUiState(
                        message = message,
                        countdownInSeconds = blockInterval,
                        otpId = otpId.takeIf { otpId.isNotEmpty() } ?: uiState.value.otpId,
                        isEnterByPassVisible = launcher.otpBehavior.isEnterByPassButtonVisible(),
                    ),
                )
                // Restarts the countdown from the blockInterval that was just received.
                startCountdown()
            }
        }
    }

    private fun verifyOtp(otp: String) {
        setState(uiState.value.copy(error = null, state = AuthOtpUiState.State.Loading))
        // Only the most recent four-character code stays in flight.
        lastVerifyJob?.cancel()
        lastVerifyJob = viewModelScope.launchSafe(
            onError = { throwable ->
                Timber.e(throwable)
                authAnalytics.authOtpEnterClick(isSuccess = false)
                handleApiError(throwable.message)
            },
            onFinally = {
                setState(uiState.value.copy(state = AuthOtpUiState.State.Content))
            },
        ) {
            // A second verifyOtp call within 100 ms cancels this job before any request goes out.
            kotlinx.coroutines.delay(100)
            // Uses the otpId stored by the last sendOtp.
            val subscriberId = launcher.otpBehavior.verifyOtp(
                phoneNumber = launcher.phoneNumber,
                otp = otp,
                otpId = uiState.value.otpId,
                authHeader = launcher.authHeader,
            )
            authAnalytics.authOtpEnterClick(isSuccess = true)
            // The user id is set before the navigation effect is emitted.
            onHandleSubscriberId(subscriberId)
            openNextScreen()
        }
    }

    private fun startCountdown() {
        lastCountdownJob?.cancel()
        lastCountdownJob = viewModelScope.launchSafe {
            // Skips the loop when the countdown has already ended, for example when it is
            // restarted after expiring.
            if (uiState.value.isCountDownEnded) return@launchSafe
            // The loop counts down every second until isCountDownEnded reports true. For example,
            // a blockInterval of 3 gives 2, 1 and 0.
            do {
                delay(timeMillis = TimeUnit.SECONDS.toMillis(1))
                setState(
                    uiState.value.copy(countdownInSeconds = uiState.value.countdownInSeconds - 1),
                )
            } while (!uiState.value.isCountDownEnded)
        }
    }

    private fun handleApiError(error: String?) {
        // The message is stored as is, so a null message leaves no error shown.
        setState(uiState.value.copy(error = error))
    }

    private fun openNextScreen() {
        viewModelScope.launchSafe {
            setEffect(
                AuthOtpEffect.OpenNextScreen(
                    phoneNumber = launcher.phoneNumber,
                    otpId = uiState.value.otpId,
                ),
            )
        }
    }

    private fun openEnterPassword() {
        authAnalytics.authOtpByPasswordClick()
        viewModelScope.launchSafe {
            setEffect(
                AuthOtpEffect.OpenEnterPassword(
                    phoneNumber = launcher.phoneNumber,
                ),
            )
        }
    }

    private fun onHandleSubscriberId(subscriberId: String?) {
        authAnalytics.onSetUserId(subscriberId)
        // A null app version is sent as an empty string.
        authAnalytics.onSetApplicationVersion(value = launcher.appVersion ?: "")
    }
}

/*
 * Drives a one-time-code screen. It either sends a code or reuses one from the launcher, runs a
 * one-second resend countdown, verifies the code by itself once it reaches the required length,
 * and turns failures into UI state and snackbars. Screen input enters through action, and
 * getNewOtp and verifyOtp each launch a coroutine. Their success paths update state directly, and
 * their failures go through handleFailedState. The current code id and the seconds left are shared
 * by those coroutines and the timer, and results and back navigation are handed to
 * launcher.otpBehavior.
 */
package kz.zalvafen.otp.impl.presentation.screen.otp

import androidx.lifecycle.viewModelScope
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kz.zalvafen.auth.api.presentation.analytics.AuthAnalytics
import kz.zalvafen.auth.api.presentation.model.AuthType
import kz.zalvafen.auth.api.presentation.screen.enter.password.EnterPasswordLauncher
import kz.zalvafen.core.api.error.DefaultBaseErrorMapper
import kz.zalvafen.core.domain.config.AppConfigProvider
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.otp.api.domain.exception.OtpTooManyAttemptsException
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher
import kz.zalvafen.otp.impl.R
import kz.zalvafen.otp.impl.domain.exception.NoOtpIdException
import kz.zalvafen.otp.impl.presentation.analytics.OtpAnalytics

/**
 * The starting state marks the countdown as ended when the launcher's countdown is zero or below,
 * so a launcher value of 0 offers a resend at once.
 */
internal class OtpViewModel(
    private val launcher: OtpLauncher,
    private val userSessionRepository: UserSessionRepository,
    private val appConfigProvider: AppConfigProvider,
    private val otpAnalytics: OtpAnalytics,
    private val authAnalytics: AuthAnalytics
) : ReplyViewModel<OtpAction, OtpUiState, OtpEffect>(
    initialUiState = OtpUiState(
        message = launcher.message.orEmpty(),
        otpLength = launcher.otpLength,
        isCountDownEnded = launcher.countdownInSeconds <= 0,
        isEnterByPasswordVisible = launcher.isEnterByPasswordVisible,
    )
) {

    /**
     * This is assigned on each startCountdown but never cleared, so handleFailedState treats null
     * as meaning no countdown was ever started.
     */
    private var countdownTimerJob: Job? = null
    /**
     * This is kept so that a newer complete code can cancel a verification that is still in
     * flight.
     */
    private var verifyCodeJob: Job? = null

    /**
     * If the launcher's number is empty, this falls back to the session number. It is resolved on
     * first use and then kept for the life of the view model.
     */
    private val msisdn by lazy {
        launcher.msisdn.ifEmpty { userSessionRepository.getMsisdnNumber() }
    }
    /**
     * This starts from the launcher's id, or empty, and each successful send replaces it before
     * the next verification reads it.
     */
    private val otpId = AtomicReference(launcher.otpId.orEmpty())
    /**
     * This holds the seconds left, which the timer decrements and which a send or a
     * too-many-attempts error resets.
     */
    private val countdownInSeconds = AtomicReference(launcher.countdownInSeconds)

    /**
     * Exactly one of these paths starts the timer: the send path does so only after a successful
     * send has set the countdown.
     */
    init {
        if (launcher.sendOtpOnStart) {
            getNewOtp()
        } else {
            startCountdown()
        }
    }

    override fun action(action: OtpAction) = when (action) {
        is OtpAction.OnBackPressed -> {
            launcher.otpBehavior.onBackPressed()
        }

        is OtpAction.OnOtpChanged -> {
            onOtpChanged(action.otp)
        }

        is OtpAction.OnNewOtpClicked -> {
            getNewOtp(true)
        }

        is OtpAction.OnEnterPasswordButtonClicked -> {
            authAnalytics.onByPasswordClicked(true)
            // This local value shadows the class's launcher and carries only the resolved number
            // to the password screen.
            val launcher = EnterPasswordLauncher(
                phoneNumber = msisdn,
            )
            setEffectSafely(OtpEffect.OpenEnterPasswordScreen(launcher))
        }
    }

    private fun getNewOtp(
        isRetry: Boolean = false,
    ) {
        // A retry keeps the content visible and shows a loading button, while the first send swaps
        // the whole screen to the loading state.
        if (isRetry) {
            setState(
                uiState.value.copy(
                    isOtpTextFieldEnabled = false,
                    isButtonLoading = true,
                    isCountDownEnded = false,
                )
            )
        } else {
            setState(uiState.value.copy(lceState = LCEState.Loading, isCountDownEnded = false))
        }
        viewModelScope.launchSafe(
            onError = { error ->
                if (isRetry) {
                    otpAnalytics.sendOtpRetry(false)
                }
                launcher.otpBehavior.onResendOtpError(error)
                handleFailedState(error)
            },
            errorMapper = {
                DefaultBaseErrorMapper()
            },
            block = {
                val result = launcher.otpBehavior.sendOtp(msisdn)
                if (isRetry) {
                    otpAnalytics.sendOtpRetry(true)
                    showSuccessSnackbar(ResourceText.Res(R.string.otp_get_new_code_success))
                }
                otpId.set(result.otpId)
                val newCountdown = result.blockInterval.takeIf { it > 0 } ?: launcher.countdownInSeconds
                countdownInSeconds.set(newCountdown)
                setState(
                    uiState.value.copy(
                        lceState = LCEState.Content,
                        message = result.message.ifBlank { launcher.message.orEmpty() },
                        resendTimerText = formatSecondsToTimeString(newCountdown),
                        isCountDownEnded = newCountdown <= 0L,
                        isOtpTextFieldEnabled = true,
                        isButtonLoading = false,
                    )
                )
                startCountdown()
            }
        )
    }

    private fun startCountdown() {
        // Cancelling the previous job first keeps a single ticker decrementing the shared counter.
        countdownTimerJob?.cancel()
        countdownTimerJob = viewModelScope.launchSafe(
            block = {
                if (uiState.value.isCountDownEnded) return@launchSafe
                delay(TimeUnit.SECONDS.toMillis(1))
                while (true) {
                    // Each pass runs one second after the previous one. Starting from 3, it shows
                    // "00:02", "00:01" and then "00:00", at which point it marks the countdown
                    // ended and exits.
                    val newValue = countdownInSeconds.get() - 1
                    countdownInSeconds.set(newValue)
                    setState(
                        uiState.value.copy(
                            resendTimerText = formatSecondsToTimeString(newValue),
                            isCountDownEnded = newValue <= 0L
                        )
                    )
                    if (uiState.value.isCountDownEnded) break
                    delay(TimeUnit.SECONDS.toMillis(1))
                }
            },
        )
    }

    private fun onOtpChanged(otp: String) {
        val prevOtp = uiState.value.otp
        // Input beyond the code length is cut off, so pasting a longer string still yields a code
        // of exactly the right length.
        val newOtp = otp.take(launcher.otpLength)
        // Editing the code leaves the resend state as it is.
        setState(uiState.value.copy(otp = newOtp))
        // Requiring a change keeps the same complete code, if it is emitted again, from triggering
        // a second verification.
        if (newOtp.length == launcher.otpLength && prevOtp != newOtp) {
            verifyOtp(newOtp)
        }
    }

    private fun verifyOtp(
        newOtp: String,
    ) {
        // Forcing isCountDownEnded to false hides the resend option for as long as the check runs.
        setState(
            uiState.value.copy(
                isOtpTextFieldEnabled = false,
                isButtonLoading = true,
                isCountDownEnded = false,
            )
        )
        verifyCodeJob?.cancel()
        verifyCodeJob = viewModelScope.launchSafe(
            onError = { error ->
                sendAuthAnalyticsEvent(false)
                launcher.otpBehavior.onVerifyOtpError(error)
                handleFailedState(error)
            },
            errorMapper = {
                DefaultBaseErrorMapper()
            },
            block = {
                delay(100)
                val result = launcher.otpBehavior.verifyOtp(msisdn, newOtp, otpId.get())
                sendAuthAnalyticsEvent(true)
                authAnalytics.onSetUserId(result.subscriberId.orEmpty())
                authAnalytics.onSetApplicationVersion(appConfigProvider.versionName)
                setState(
                    uiState.value.copy(
                        isOtpTextFieldEnabled = true,
                        isButtonLoading = false,
                    )
                )
                launcher.otpBehavior.onOtpFinished(result)
            }
        )
    }

    /**
     * Too-many-attempts errors restart the block countdown and keep input disabled. A missing code
     * id clears the input and offers a resend, and any other error clears the input and keeps
     * whatever timer is running.
     */
    private fun handleFailedState(throwable: Throwable) {
        if (throwable is OtpTooManyAttemptsException) {
            // A null interval keeps the seconds already remaining, and the countdown is then
            // restarted from that value.
            val newCountdownInSeconds = throwable.blockInterval ?: countdownInSeconds.get()
            countdownInSeconds.set(newCountdownInSeconds)
            setState(
                uiState.value.copy(
                    lceState = LCEState.Content,
                    message = throwable.message.orEmpty().ifBlank { launcher.message.orEmpty() },
                    resendTimerText = formatSecondsToTimeString(newCountdownInSeconds),
                    isCountDownEnded = newCountdownInSeconds <= 0,
                    isOtpTextFieldEnabled = false,
                    isButtonLoading = false,
                )
            )
            startCountdown()
            // A snackbar is shown only when the exception carries non-blank text.
            throwable.message?.takeIf { it.isNotBlank() }?.let {
                showErrorSnackbar(ResourceText.String(it))
            }
            return
        }
        if (throwable is NoOtpIdException) {
            setState(
                uiState.value.copy(
                    lceState = LCEState.Content,
                    otp = String.empty,
                    isOtpTextFieldEnabled = true,
                    isButtonLoading = false,
                    isCountDownEnded = true,
                )
            )
            showErrorSnackbar(ResourceText.Res(R.string.otp_error_no_otp_id))
            return
        }
        // Resend becomes available if no timer was ever started or if the remaining time has
        // already run out.
        val isCountDownEnded = countdownTimerJob == null || countdownInSeconds.get() <= 0L
        // Afterward, the snackbar text comes from message, falling back to localizedMessage, and
        // nothing is shown when both are empty.
        setState(
            uiState.value.copy(
                lceState = LCEState.Content,
                otp = String.empty,
                isCountDownEnded = isCountDownEnded,
                isOtpTextFieldEnabled = true,
                isButtonLoading = false,
            )
        )
        (throwable.message ?: throwable.localizedMessage.orEmpty()).takeIf { it.isNotEmpty() }?.let {
            showErrorSnackbar(ResourceText.String(it))
        }
    }

    private fun showSuccessSnackbar(message: ResourceText) {
        setEffectSafely(OtpEffect.ShowSnackbar(message, SnackbarType.Success))
    }

    private fun showErrorSnackbar(message: ResourceText) {
        setEffectSafely(OtpEffect.ShowSnackbar(message, SnackbarType.Error))
    }

    private fun sendAuthAnalyticsEvent(isSuccess: Boolean) {
        authAnalytics.onOtpEnterClicked(isSuccess)
        authAnalytics.onLogin(isSuccess, AuthType.OTP)
    }

    /**
     * Hours appear only when there is at least one. For example, 3725 gives "01:02:05", and 90
     * gives "01:30".
     */
    private fun formatSecondsToTimeString(
        totalSeconds: Long
    ): String {
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60

        return if (hours > 0) {
            String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        }
    }
}

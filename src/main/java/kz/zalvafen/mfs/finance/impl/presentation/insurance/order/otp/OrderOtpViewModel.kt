/*
 * Drives the OTP step of an insurance order payment, starting with a code request as soon as it is
 * created. The repository's reply sets the screen content and a countdown that then drops once per
 * second. User input arrives through action(), and typing a full-length code starts payment
 * confirmation on its own. Success records an analytics event and opens the result screen. Failure
 * shows an error snackbar and marks the code as wrong until the next edit.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.otp

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.extension.toPhoneFormat
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.repository.InsuranceRepository
import kz.zalvafen.mfs.finance.impl.presentation.analytics.insurance.OrderOtpAnalytics
import kotlin.time.Duration.Companion.seconds
import kz.zalvafen.mfs.common.R as CommonR

internal class OrderOtpViewModel(
    private val launcher: OrderOtpLauncher,
    private val insuranceRepository: InsuranceRepository,
    private val analytics: OrderOtpAnalytics,
    private val userSessionRepository: UserSessionRepository
) : DefaultViewModel<OrderOtpAction, OrderOtpUiState, OrderOtpEffect>(
    initialUiState = OrderOtpUiState(otpCharCount = OTP_CHAR_COUNT)
) {
    /**
     * Keeps the confirmation in flight, so a full-length code entered again while it runs is
     * ignored rather than confirmed twice.
     */
    private var confirmPaymentJob: Job? = null

    init {
        sendOtp()
    }

    override fun action(action: OrderOtpAction) {
        when (action) {
            is OrderOtpAction.OnBackButtonClicked -> onBackButtonClicked()
            is OrderOtpAction.OnSendNewOtpButtonClicked -> onSendNewOtpButtonClicked()
            is OrderOtpAction.OnOtpChanged -> onOtpChanged(action.otp)
        }
    }

    private fun onBackButtonClicked() {
        setEffectSafely(OrderOtpEffect.CloseScreen)
    }

    private fun onSendNewOtpButtonClicked() {
        sendOtp()
    }

    private fun onOtpChanged(otp: String) {
        // Any edit clears the wrong-code flag left by a failed confirmation.
        if (uiState.value.isOtpError) {
            setState(uiState.value.copy(isOtpError = false))
        }
        // Input longer than OTP_CHAR_COUNT is dropped, so a seven-character paste leaves the
        // stored code unchanged and starts no confirmation.
        if (otp.length <= OTP_CHAR_COUNT) setState(uiState.value.copy(otp = otp))
        // Confirmation fires only at exactly OTP_CHAR_COUNT characters, e.g. on the sixth digit,
        // and uses the code just stored.
        if (otp.length == OTP_CHAR_COUNT) {
            confirmPayment()
        }
    }

    private fun sendOtp() {
        viewModelScope.launchSafe(onError = { e ->
            setState(uiState.value.copy(state = LCEState.Error(e)))
        }) {
            // A failed request moves the screen to the Error state through onError instead of
            // leaving it loading.
            setState(uiState.value.copy(state = LCEState.Loading))
            val countDown = insuranceRepository.sendOtp(
                productId = launcher.productId,
                orderId = launcher.orderId
            )
            setState(
                uiState.value.copy(
                    state = LCEState.Content,
                    message = ResourceText.Res(
                        R.string.mfs_sent_otp_to_number,
                        arrayOf<Any>(
                            userSessionRepository.getMsisdnNumber().toPhoneFormat()
                        )
                    ),
                    countDownInSeconds = countDown
                )
            )
            // The countdown starts only after the new value is in state, since the loop counts
            // down from whatever countDownInSeconds holds.
            startCountDown()
        }
    }

    private fun confirmPayment() {
        val job = confirmPaymentJob
        // The guard is checked before launching, so a repeat trigger only returns and loses no
        // entered code.
        if (job?.isActive == true) return

        // A blank or missing error message falls back to a generic snackbar text, and the screen
        // returns to Content so the user can retype.
        confirmPaymentJob = viewModelScope.launchSafe(onError = { e ->
            val message = e.message
            setEffectSafely(
                OrderOtpEffect.ShowSnackbar(
                    message = if (message.isNullOrBlank()) ResourceText.Res(CommonR.string.mfs_result_error_snackbar) else ResourceText.String(message),
                    snackbarType = SnackbarType.Error
                )
            )
            setState(uiState.value.copy(state = LCEState.Content, isOtpError = true))
        }) {
            setState(uiState.value.copy(state = LCEState.Loading))

            insuranceRepository.confirmPayment(
                productId = launcher.productId,
                orderId = launcher.orderId,
                otp = uiState.value.otp
            )

            analytics.onConfirmPaymentSuccess()
            setEffectSafely(OrderOtpEffect.OpenResultScreen(launcher.result))
        }
    }

    // Decrements the resend countdown once per second until it is finished.
    private fun startCountDown() {
        viewModelScope.launchSafe {
            // A countdown that is already finished starts no loop.
            if (uiState.value.isCountDownFinished) return@launchSafe
            // The first decrement comes one second after start, e.g. 60 shows 59 after a second,
            // and so on until isCountDownFinished.
            delay(1.seconds)
            do {
                setState(uiState.value.copy(countDownInSeconds = uiState.value.countDownInSeconds - 1))
                if (uiState.value.isCountDownFinished) break
                delay(1.seconds)
            } while (true)
        }
    }
}

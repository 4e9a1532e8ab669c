/*
 * Immutable state of the OTP entry screen: load state, message, entered code, resend timer text,
 * expected code length, and flags for countdown end, field enabling, button loading, error and
 * password entry.
 */
package kz.zalvafen.otp.impl.presentation.screen.otp

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

/**
 * Code length used until a state is built with another otpLength.
 */
private const val DEFAULT_OTP_LENGTH = 4

data class OtpUiState(
    val lceState: LCEState = LCEState.Content,
    val message: String = String.empty,
    val otp: String = String.empty,
    val resendTimerText: String = String.empty,
    val otpLength: Int = DEFAULT_OTP_LENGTH,
    val isCountDownEnded: Boolean = false,
    val isOtpTextFieldEnabled: Boolean = true,
    val isButtonLoading: Boolean = false,
    val isError: Boolean = false,
    val isEnterByPasswordVisible: Boolean = false,
)

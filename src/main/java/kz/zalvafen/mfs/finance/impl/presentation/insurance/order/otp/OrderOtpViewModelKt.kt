/*
 * Sets the OTP length used for both the input limit and auto-confirmation.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.otp

internal const val OTP_CHAR_COUNT = 6

/*
 * Declares file-level constants for the OTP page, including a maximum OTP length of 4.
 */
@file:JvmName("AuthOtpPageViewModelKt")

package kz.talrevia.auth.impl.otp.presentation

private const val BACKPRESSURE_DELAY_TIME = 100L

private const val ONE_SECOND = 1L

const val MAX_OTP_LENGTH = 4

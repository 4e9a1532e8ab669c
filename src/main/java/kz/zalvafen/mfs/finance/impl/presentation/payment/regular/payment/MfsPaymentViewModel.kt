package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment

/**
 * Private, so this length is visible only within this file.
 */
private const val OTP_LENGTH = 6

private const val DEBOUNCE_DELAY = 300L

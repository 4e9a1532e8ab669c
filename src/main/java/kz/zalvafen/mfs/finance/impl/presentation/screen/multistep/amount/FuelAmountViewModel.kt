package kz.zalvafen.mfs.finance.impl.presentation.screen.multistep.amount

/**
 * Fixed length of the one-time password code, six characters.
 */
private const val OTP_LENGTH = 6

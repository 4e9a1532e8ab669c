package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup

/**
 * Both constants are private, so only code in this file can read them.
 */
private const val PHONE_DIGITS_LENGTH = 11
private const val PHONE_PREFIX = "7"

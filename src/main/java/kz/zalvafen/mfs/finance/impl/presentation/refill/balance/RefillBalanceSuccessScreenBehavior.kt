package kz.zalvafen.mfs.finance.impl.presentation.refill.balance

/**
 * Matched as an exact string, so renaming it changes what matches.
 */
const val SAVE_CARD_CODE = "saveCard"

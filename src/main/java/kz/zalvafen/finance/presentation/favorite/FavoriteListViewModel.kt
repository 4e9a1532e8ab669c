package kz.zalvafen.finance.presentation.favorite

/**
 * Private to this file, so the value 15 is shared only within it.
 */
private const val LIMIT = 15

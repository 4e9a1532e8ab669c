package kz.talrevia.qazyna.impl.presentation.screen.main

/**
 * A compile-time constant: callers inline the string, so changing it needs them recompiled.
 */
const val OPEN_MAIN_ACTION: String = "open_main_action"

private const val PROMO_CODES_VISIBILITY: String = "isLifestyle1"

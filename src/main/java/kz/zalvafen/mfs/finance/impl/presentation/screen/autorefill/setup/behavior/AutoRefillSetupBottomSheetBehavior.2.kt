package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.behavior

/**
 * Private to this file, so no other file can refer to it.
 */
private const val ACTION_SHOW_AUTOPAY = "showAutopay"

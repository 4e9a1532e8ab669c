package kz.zalvafen.change.esim.impl.presentation.screen.main

/**
 * Private, so only code in this file can use the key.
 */
private const val ESIM_MAIN_NAVIGATION_KEY = "ESIM_MAIN_NAVIGATION_KEY"

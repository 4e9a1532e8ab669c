package kz.zalvafen.ecosystemsub.impl.presentation.screens.main

/**
 * The value equals the name. It is private, so only this file reads it.
 */
private const val MAIN_NAVIGATION_KEY = "MAIN_NAVIGATION_KEY"

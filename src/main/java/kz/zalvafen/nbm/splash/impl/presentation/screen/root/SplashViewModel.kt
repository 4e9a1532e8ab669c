package kz.zalvafen.nbm.splash.impl.presentation.screen.root

/**
 * Fixed platform identifier string, private to this file.
 */
private const val PLATFORM_ANDROID_VALUE = "ANDROID"

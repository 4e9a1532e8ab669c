/*
 * User-property key SplashAnalytics uses when reporting the app version.
 */
package kz.zalvafen.nbm.splash.impl.presentation.analytics

internal const val EVENT_KEY_VERSION = "version"

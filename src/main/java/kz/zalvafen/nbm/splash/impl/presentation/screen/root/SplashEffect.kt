/*
 * Defines the splash screen's effects: opening the login screen, or starting a version check with
 * the CheckVersionLauncher it carries.
 */
package kz.zalvafen.nbm.splash.impl.presentation.screen.root

import kz.zalvafen.checkversion.api.presentation.feature.CheckVersionLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

sealed interface SplashEffect : DebounceEffect {
    data object OpenLoginScreen: SplashEffect
    data class CheckVersion(val launcher: CheckVersionLauncher): SplashEffect
}

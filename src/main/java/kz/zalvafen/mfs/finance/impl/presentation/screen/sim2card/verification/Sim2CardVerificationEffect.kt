/*
 * Defines one-off commands for the verification screen: checking or requesting camera permission,
 * opening the verification web view, and closing the screen, each typed as a DebounceEffect.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.sim2card.verification

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.mfs.finance.impl.presentation.screen.sim2card.webview.Sim2CardVerificationWebViewLauncher

sealed interface Sim2CardVerificationEffect : DebounceEffect {
    data object CheckCameraPermission : Sim2CardVerificationEffect

    data object RequestCameraPermission : Sim2CardVerificationEffect

    /**
     * Carries the launcher that describes which web view screen to open.
     */
    data class OpenSim2CardVerificationWebViewScreen(
        val launcher: Sim2CardVerificationWebViewLauncher,
    ) : Sim2CardVerificationEffect

    data object CloseScreen : Sim2CardVerificationEffect
}

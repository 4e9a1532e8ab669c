/*
 * Lists the one-time navigation effects the verification screen can emit: closing itself,
 * returning to the transfer screen, or opening a result screen through the given ResultLauncher.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.sim2card.webview

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher

internal sealed interface Sim2CardVerificationWebViewEffect : DebounceEffect {
    data object CloseScreen : Sim2CardVerificationWebViewEffect
    data object PopToSim2CardTransferScreen : Sim2CardVerificationWebViewEffect
    data class OpenResultScreen(val launcher: ResultLauncher) : Sim2CardVerificationWebViewEffect
}

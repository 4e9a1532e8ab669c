/*
 * One-shot navigation commands that the view model sends and the fragment's handleEffect turns
 * into navigator calls, one call for each variant. They are DebounceEffect subtypes, so they share
 * that base contract.
 */
package kz.zalvafen.identification.impl.presentation.screen.webview

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.identification.api.presentation.screen.webview.IdentificationWebViewResult
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher

sealed interface IdentificationWebViewEffect : DebounceEffect {
    data class CloseScreenWithResult(val result: IdentificationWebViewResult) : IdentificationWebViewEffect
    data class CloseFlow(val result: IdentificationWebViewResult) : IdentificationWebViewEffect
    /**
     * Carries the launcher unchanged to navigator.toResultScreen.
     */
    data class ShowSuccessPage(val launcher: ResultLauncher) : IdentificationWebViewEffect
    data object CloseScreen : IdentificationWebViewEffect
}

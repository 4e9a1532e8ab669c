/*
 * Lists the one-off commands the scan view model emits. The scan fragment handles each case in a
 * single when, routing them to the navigator, the permission flow or the navigation result
 * manager.
 */
package kz.zalvafen.liveliness.impl.presentation.screen.scan

import kz.zalvafen.liveliness.api.presentation.screen.scan.result.LivelinessNavigationErrorResult
import kz.zalvafen.liveliness.api.presentation.screen.scan.result.LivelinessNavigationResult

sealed interface LivelinessScanEffect {
    /**
     * The fragment sends SendResult and SendError under the same result key.
     */
    data class SendResult(val result: LivelinessNavigationResult) : LivelinessScanEffect
    data class SendError(val error: LivelinessNavigationErrorResult) : LivelinessScanEffect
    /**
     * A null message makes the fragment fall back to the default error description string.
     */
    data class ShowError(val error: String?) : LivelinessScanEffect
    data object CheckCameraPermission : LivelinessScanEffect
    data object OpenAppSettingsScreen : LivelinessScanEffect
    data object CloseScreen : LivelinessScanEffect
}

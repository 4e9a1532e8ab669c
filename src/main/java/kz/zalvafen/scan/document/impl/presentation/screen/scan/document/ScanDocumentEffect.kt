/*
 * Defines the two effects that close the scan screen. One carries a result of any type and the
 * other closes without a result.
 */
package kz.zalvafen.scan.document.impl.presentation.screen.scan.document

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

sealed interface ScanDocumentEffect : DebounceEffect {

    data class CloseScreenWithResult(val result: Any) : ScanDocumentEffect

    data object CloseScreen : ScanDocumentEffect
}

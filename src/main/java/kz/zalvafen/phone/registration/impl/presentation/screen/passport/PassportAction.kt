/*
 * Events the passport screen reports through onAction: back and start taps, camera permission
 * answers, and results returned from document scanning.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.passport

import kz.zalvafen.scan.document.api.presentation.screen.scan.document.ScanDocumentResult

internal sealed interface PassportAction {

    data object OnBackClicked : PassportAction

    data object OnStartClicked : PassportAction

    data class OnCameraPermissionChanged(val granted: Boolean) : PassportAction

    data class OnScanDocumentResult(val result: ScanDocumentResult) : PassportAction
}

/*
 * Models the two scan-screen actions: a finished scan carrying its results as string key-value
 * pairs, and a back-button press.
 */
package kz.zalvafen.scan.document.impl.presentation.screen.scan.document

sealed interface ScanDocumentAction {

    data class OnDocumentScanned(val result: Map<String, String>) : ScanDocumentAction

    data object OnBackButtonClicked : ScanDocumentAction
}

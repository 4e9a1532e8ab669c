/*
 * Holds every input the passport-scanned info screen sends to its handler as one sealed type.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.info

import kz.zalvafen.scan.document.api.presentation.screen.scan.document.ScanDocumentResult

sealed interface PassportScannedInfoAction {

    data object OnBackClicked : PassportScannedInfoAction

    data object OnPrimaryButtonClicked : PassportScannedInfoAction

    data object OnSecondaryButtonClicked : PassportScannedInfoAction

    /**
     * Puts a scan result into the same action stream as the clicks.
     */
    data class OnScanDocumentResult(val result: ScanDocumentResult) : PassportScannedInfoAction

}

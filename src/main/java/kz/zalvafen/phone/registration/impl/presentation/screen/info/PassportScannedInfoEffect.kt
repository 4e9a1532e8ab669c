/*
 * Holds the one-off navigation requests the info screen can make as one sealed type. A when over
 * it can cover each case without an else branch.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.info

import kz.zalvafen.phone.registration.api.presentation.screen.error.ErrorLauncher
import kz.zalvafen.phone.registration.api.presentation.screen.face.FaceScanLauncher
import kz.zalvafen.scan.document.api.presentation.screen.scan.document.ScanDocumentResult

sealed interface PassportScannedInfoEffect {

    data object OpenScanDocumentScreen : PassportScannedInfoEffect

    data class OpenFaceScanScreen(val launcher: FaceScanLauncher) : PassportScannedInfoEffect

    data class OpenErrorScreen(val launcher: ErrorLauncher) : PassportScannedInfoEffect

    /**
     * Unlike its siblings this is a plain class, so two instances holding the same result are not
     * equal and get no generated copy.
     */
    class CloseScreenWithResult(val result: ScanDocumentResult) : PassportScannedInfoEffect

    data object CloseScreen : PassportScannedInfoEffect

}

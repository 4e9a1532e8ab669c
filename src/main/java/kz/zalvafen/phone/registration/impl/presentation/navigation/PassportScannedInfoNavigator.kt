/*
 * Handles navigation from the screen that shows scanned passport data: scan again, go to the error
 * or face scan screens, step back, or leave the registration flow carrying a ScanDocumentResult.
 */
package kz.zalvafen.phone.registration.impl.presentation.navigation

import androidx.navigation.NavController
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.phone.registration.api.presentation.screen.error.ErrorLauncher
import kz.zalvafen.phone.registration.api.presentation.screen.face.FaceScanLauncher
import kz.zalvafen.phone.registration.impl.R
import kz.zalvafen.phone.registration.impl.presentation.screen.info.PassportScannedInfoFragmentDirections
import kz.zalvafen.scan.document.api.presentation.screen.scan.document.ScanDocumentLauncher
import kz.zalvafen.scan.document.api.presentation.screen.scan.document.ScanDocumentResult
import kz.galritro.veridoc.sdk.model.DocumentType

internal class PassportScannedInfoNavigator(
    private val navController: NavController,
    private val navigationResultManager: NavigationResultManager
) {

    fun closeScreen() {
        navController.navigateUp()
    }

    fun openScanDocumentScreen() {
        // Relaunches the same PASSPORT scan with SCAN_DOCUMENT_RESULT_KEY that PassportNavigator
        // uses, so the user can scan again from this screen.
        navController.safeNavigate(
            PassportScannedInfoFragmentDirections.toScanDocument(
                ScanDocumentLauncher(
                    DocumentType.PASSPORT,
                    SCAN_DOCUMENT_RESULT_KEY,
                )
            )
        )
    }

    fun openErrorScreen(launcher: ErrorLauncher) {
        navController.safeNavigate(PassportScannedInfoFragmentDirections.toError(launcher))
    }

    fun openFaceScanScreen(launcher: FaceScanLauncher) {
        navController.safeNavigate(PassportScannedInfoFragmentDirections.toFaceScan(launcher))
    }

    fun closeScreenWithResult(result: ScanDocumentResult) {
        // The result is sent under the ScanDocumentResult class name, not
        // SCAN_DOCUMENT_RESULT_KEY. It goes out before the inclusive pop of registrationFragment
        // removes this screen and the rest of the flow.
        navigationResultManager.sendResult(result, ScanDocumentResult::class.java.name)
        navController.popBackStack(R.id.registrationFragment, true)
    }
}

/*
 * Handles navigation from the passport screen: back, to the document scanner, or to the screen
 * that shows scanned passport data.
 */
package kz.zalvafen.phone.registration.impl.presentation.navigation

import androidx.navigation.NavController
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.phone.registration.api.presentation.screen.info.PassportScannedInfoLauncher
import kz.zalvafen.phone.registration.impl.presentation.screen.passport.PassportFragmentDirections
import kz.zalvafen.scan.document.api.presentation.screen.scan.document.ScanDocumentLauncher
import kz.galritro.veridoc.sdk.model.DocumentType

internal class PassportNavigator(
    private val navController: NavController,
) {

    fun closeScreen() {
        navController.navigateUp()
    }

    fun openScanDocumentScreen() {
        // The scanner is always launched for PASSPORT with SCAN_DOCUMENT_RESULT_KEY.
        // PassportScannedInfoNavigator passes this same key, so both screens start identical
        // scans.
        navController.safeNavigate(
            PassportFragmentDirections.toScanDocument(
                ScanDocumentLauncher(
                    DocumentType.PASSPORT,
                    SCAN_DOCUMENT_RESULT_KEY,
                )
            )
        )
    }

    fun openPassportScannedInfoScreen(launcher: PassportScannedInfoLauncher) {
        navController.safeNavigate(PassportFragmentDirections.toPassportScannedInfo(launcher))
    }
}

/*
 * Closes the scan screen by navigating up. It can first hand a result to NavigationResultManager
 * under a key, so the previous screen can read it.
 */
package kz.zalvafen.scan.document.impl.presentation.navigation

import androidx.navigation.NavController
import kz.zalvafen.core.ui.navigation.NavigationResultManager

internal class ScanDocumentNavigator(
    private val navController: NavController,
    private val navigationResultManager: NavigationResultManager
) {

    fun closeScreenWithResult(result: Any, resultKey: String) {
        navigationResultManager.sendResult(result, resultKey)
        navController.navigateUp()
    }

    fun closeScreen() {
        navController.navigateUp()
    }
}

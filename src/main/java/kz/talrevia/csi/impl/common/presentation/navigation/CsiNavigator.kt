/*
 * Returns advice text to the previous screen. It posts an AdviceResult under the caller's fragment
 * key, then pops back one destination.
 */
package kz.talrevia.csi.impl.common.presentation.navigation

import androidx.navigation.NavController
import kz.talrevia.csi.api.advice.presentation.navigation.AdviceResult
import kz.zalvafen.core.ui.navigation.NavigationResultManager

internal class CsiNavigator(
    private val navController: NavController,
    private val navigationResultManager: NavigationResultManager
) {
    fun openPreviousScreenWithAdviceResult(navigationFragmentKey: String, text: String) {
        // The key is passed through unchanged and picks which receiver gets the AdviceResult.
        navigationResultManager.sendResult(AdviceResult(text), navigationFragmentKey)
        navController.navigateUp()
    }
}

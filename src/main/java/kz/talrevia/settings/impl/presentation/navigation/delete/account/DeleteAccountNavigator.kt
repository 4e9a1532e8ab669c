/*
 * Wraps a NavController and a NavigationResultManager for the delete-account flow. It opens the
 * confirmation bottom sheet, steps back, or closes with a result. In both closing paths the result
 * is sent first and navigateUp runs after.
 */
package kz.talrevia.settings.impl.presentation.navigation.delete.account

import androidx.navigation.NavController
import kz.talrevia.settings.api.presentation.navigation.delete.account.DeleteAccountResult
import kz.talrevia.settings.impl.presentation.screen.delete.account.main.DeleteAccountFragmentDirections
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.core.ui.navigation.NavigationResultManager

class DeleteAccountNavigator(
    private val navController: NavController,
    private val navigationResultManager: NavigationResultManager
) {

    fun openConfirmBottomSheet() {
        navController.safeNavigate(
            DeleteAccountFragmentDirections.actionDeleteAccountFragmentToConfirmBottomSheet()
        )
    }

    fun goBack() {
        navController.navigateUp()
    }

    fun closeConfirmDialogOnAccountDeleted() {
        // The payload is a bare Any(), so listeners on NAVIGATION_KEY_ACCOUNT_DELETED get only the
        // signal and no data.
        navigationResultManager.sendResult(Any(), NAVIGATION_KEY_ACCOUNT_DELETED)
        navController.navigateUp()
    }

    fun openUnauthorizedZone() {
        // The key is the fully qualified class name of DeleteAccountResult, and the payload is
        // that object itself.
        navigationResultManager.sendResult(
            DeleteAccountResult,
            DeleteAccountResult::class.java.name
        )
        navController.navigateUp()
    }
}

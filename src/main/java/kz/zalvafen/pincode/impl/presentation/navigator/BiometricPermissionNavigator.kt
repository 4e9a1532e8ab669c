/*
 * Closes the biometric permission screen. closeWithResult publishes a BiometricPermissionResult
 * under BIOMETRIC_PERMISSION_RESULT_KEY and then navigates up, so the result is sent before the
 * screen is left.
 */
package kz.zalvafen.pincode.impl.presentation.navigator

import androidx.navigation.NavController
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.pincode.impl.presentation.model.BiometricPermissionResult

internal class BiometricPermissionNavigator(
    private val navController: NavController,
    private val navigationResultManager: NavigationResultManager
) {

    fun closeWithResult(granted: Boolean) {
        navigationResultManager.sendResult(
            BiometricPermissionResult(granted),
            BIOMETRIC_PERMISSION_RESULT_KEY
        )
        navController.navigateUp()
    }

}

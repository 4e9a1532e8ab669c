/*
 * Navigation actions for the pin-code screen: going back, opening the biometric permission dialog
 * through the generated directions, and confirming logout. Only the logout confirmation reports a
 * result, and it does so without leaving the screen.
 */
package kz.zalvafen.pincode.impl.presentation.navigator

import android.app.AlertDialog
import androidx.navigation.NavController
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.pincode.api.presentation.model.PinCodeResult
import kz.zalvafen.pincode.impl.R
import kz.zalvafen.pincode.impl.presentation.screen.pincode.PinCodeFragmentDirections

internal class PinCodeNavigator(
    private val navController: NavController,
    private val navigationResultManager: NavigationResultManager
) {

    fun closeScreen() {
        navController.navigateUp()
    }

    fun showBiometricPermissionDialog() {
        navController.safeNavigate(
            directions = PinCodeFragmentDirections.toBiometricPermissionDialog()
        )
    }

    fun showConfirmLogoutDialog() {
        // Back presses and outside taps can't dismiss the dialog. Cancel only closes it, and only
        // the logout button posts a result.
        AlertDialog
            .Builder(navController.context)
            .setCancelable(false)
            .setMessage(R.string.pin_code_confirm_logout)
            .setNegativeButton(R.string.pin_code_cancel, null)
            .setPositiveButton(R.string.pin_code_logout) { dialog, _ ->
                dialog.cancel()
                // Logout is reported as isSuccess = false, keyed by the PinCodeResult class name,
                // which is the key a listener must use to receive it.
                navigationResultManager.sendResult(
                    PinCodeResult(
                        isSuccess = false
                    ),
                    PinCodeResult::class.java.name
                )
            }
            .show()
    }

}

/*
 * Wraps a NavController to perform the scan screen's three exits: going back, opening the error
 * bottom sheet with its launcher, and leaving the app for the system settings page.
 */
package kz.zalvafen.liveliness.impl.presentation.navigation

import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import kz.zalvafen.liveliness.impl.R
import kz.zalvafen.liveliness.impl.presentation.screen.scan.error.LivelinessScanErrorLauncher

class LivelinessScanNavigator(
    private val navController: NavController
) {
    fun closeScanScreen() {
        // Pops the scan destination off the back stack rather than navigating to a fixed target.
        navController.navigateUp()
    }

    fun showErrorScreen(launcher: LivelinessScanErrorLauncher) {
        // The launcher travels in the destination's arguments bundle under the key "launcher".
        navController.navigate(
            R.id.livelinessScanErrorBottomSheetFragment,
            bundleOf("launcher" to launcher)
        )
    }

    fun openAppSettingsScreen() {
        val context = navController.context
        // This intent action opens the system app-details settings screen. The "package" Uri built
        // from the context's own package name points it at this app, where the user can grant the
        // camera permission.
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
            data = Uri.fromParts("package", context.packageName, null)
        }
        context.startActivity(intent)
    }
}

package kz.zalvafen.browser.impl.presentation.navigation

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.navigation.NavController
import kz.zalvafen.browser.impl.R

private const val PACKAGE = "package"
/**
 * Package name of the Android System WebView app.
 */
private const val WEB_VIEW_PACKAGE = "com.google.android.webview"

/**
 * Navigation of the browser screen: back, the system settings page of the Android System WebView
 * app (to update or enable it), and the manual sheet that explains how.
 */
internal class BrowserNavigator(
    private val navController: NavController
) {

    fun openPreviousScreen() {
        navController.navigateUp()
    }

    fun openWebViewSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts(PACKAGE, WEB_VIEW_PACKAGE, null)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        runCatching { navController.context.startActivity(intent) }
    }

    fun openManualScreen() {
        navController.navigate(R.id.toManualFragment)
    }
}

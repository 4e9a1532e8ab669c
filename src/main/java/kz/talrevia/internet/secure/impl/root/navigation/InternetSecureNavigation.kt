/*
 * Wraps the NavController for this screen: closing steps back up the stack, and the conditions
 * page opens in the browser destination with the given title and URL.
 */
package kz.talrevia.internet.secure.impl.root.navigation

import androidx.navigation.NavController
import kz.talrevia.browser.api.root.presentation.feature.BrowserLauncher
import kz.talrevia.internet.secure.impl.root.presentation.InternetSecureFragmentDirections

internal class InternetSecureNavigation(
    private val navController: NavController
) {

    fun closeScreen() {
        navController.navigateUp()
    }

    fun openConditionsPage(title: String, url: String) {
        val direction = InternetSecureFragmentDirections.toBrowserFragment(
            BrowserLauncher(title, url)
        )
        navController.navigate(direction)
    }

}

/*
 * Turns each browser navigation option into a NavController call, so a back press becomes
 * navigateUp.
 */
package kz.talrevia.browser.impl.root.presentation.navigation

import androidx.navigation.NavController

internal class DefaultBrowserNavigator(
    private val navController: NavController
) : BrowserNavigator {

    override fun navigate(option: BrowserNavigateOption) {
        // Any throwable from the controller is caught and dropped, and navigateUp's boolean is
        // ignored, so navigate never throws.
        runCatching {
            when (option) {
                BrowserNavigateOption.BackPressed -> navController.navigateUp()
            }
        }
    }
}

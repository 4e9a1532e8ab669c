/*
 * Gives its screen a single navigation action: going back one step through navigateUp on the
 * injected NavController.
 */
package kz.talrevia.tariff.impl.presentation.navigation

import androidx.navigation.NavController

internal class SafeNavigator(
    private val navController: NavController
) {
    fun openPreviousScreen() {
        navController.navigateUp()
    }
}

/*
 * Lets the new year feature go back one step by asking the NavController to navigate up.
 */
package kz.talrevia.newyear.impl.report.presentation.navigation

import androidx.navigation.NavController

internal class NewYearNavigation(
    private val navController: NavController
) {
    fun openPreviousScreen() {
        navController.navigateUp()
    }
}

/*
 * Wraps the NavController so the language feature returns to the previous screen through
 * navigateUp.
 */
package kz.talrevia.language.impl.presentation.navigation

import androidx.navigation.NavController

internal class LanguageNavigator(
    private val navController: NavController,
) {

    fun openPreviousScreen() {
        navController.navigateUp()
    }
}

/*
 * Handles leaving the calendar screen. Closing with a result passes the value to the result
 * manager under its key, then navigates up.
 */
package kz.zalvafen.calendar.impl.presentation.navigation

import androidx.navigation.NavController

import kz.zalvafen.core.ui.navigation.NavigationResultManager

internal class CalendarNavigator(
    private val navController: NavController,
    private val navigationResultManager: NavigationResultManager
) {

    fun closeScreen() {
        navController.navigateUp()
    }

    fun closeScreenWithResult(result: Any, key: String) {
        navigationResultManager.sendResult(result, key)
        closeScreen()
    }
}

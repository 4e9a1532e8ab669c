/*
 * Closes the justification choice dialog. When a result is given, it first sends the chosen option
 * under a key the caller passes in, not under a class name.
 */
package kz.zalvafen.phone.registration.impl.presentation.navigation

import androidx.navigation.NavController
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.phone.registration.impl.domain.model.JustificationOption

internal class SelectJustificationNavigator(
    private val navController: NavController,
    private val navigationResultManager: NavigationResultManager
) {

    fun closeScreen() = navController.navigateUp()

    fun closeWithResult(key: String, result: JustificationOption) {
        navigationResultManager.sendResult(result, key)
        navController.navigateUp()
    }
}

/*
 * Closes the control numbers screen by navigating up one level.
 */
package kz.talrevia.account.management.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.Router

class ControlNumbersNavigator(private val router: Router) {

    fun closeScreen() {
        router.navigateUp()
    }

}

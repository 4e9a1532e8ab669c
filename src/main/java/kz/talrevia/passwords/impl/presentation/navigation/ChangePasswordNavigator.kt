/*
 * Closes the change-password screen by moving the router one step up.
 */
package kz.talrevia.passwords.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.Router

class ChangePasswordNavigator(private val router: Router) {

    fun closeScreen() {
        router.navigateUp()
    }
}

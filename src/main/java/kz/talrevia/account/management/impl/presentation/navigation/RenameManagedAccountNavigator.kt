/*
 * Closes the rename screen by navigating up one level.
 */
package kz.talrevia.account.management.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.Router

class RenameManagedAccountNavigator(private val router: Router) {

    fun closeScreen() {
        router.navigateUp()
    }

}

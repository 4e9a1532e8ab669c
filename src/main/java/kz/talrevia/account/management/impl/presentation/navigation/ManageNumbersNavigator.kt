/*
 * Routes from the numbers management hub: back up, or to the linked numbers or control numbers
 * screen through generated Directions actions.
 */
package kz.talrevia.account.management.impl.presentation.navigation

import kz.talrevia.account.management.impl.presentation.screen.manageNumbers.ManageNumbersFragmentDirections
import kz.zalvafen.core.ui.navigation.Router

class ManageNumbersNavigator(
    private val router: Router
) {

    fun closeScreen() {
        router.navigateUp()
    }

    fun openLinkedNumbers() {
        val directions = ManageNumbersFragmentDirections
            .actionManageNumbersFragmentToLinkedNumbersFragment()
        router.navigate(directions)
    }

    fun openControlNumbers() {
        val directions = ManageNumbersFragmentDirections
            .actionManageNumbersFragmentToControlNumbersFragment()
        router.navigate(directions)
    }

}

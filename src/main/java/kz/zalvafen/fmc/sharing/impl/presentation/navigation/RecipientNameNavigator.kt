/*
 * Gives the recipient-name screen one action: going back up through Router.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.Router

class RecipientNameNavigator(
    private val router: Router
) {

    fun openPreviousScreen() =
        router.navigateUp()

}

/*
 * Wraps the Router to leave this screen; closeCurrentScreen returns whatever navigateUp reports.
 */
package kz.zalvafen.eshop.presentation.screen.cart.dialogs.phone.number

import kz.zalvafen.core.ui.navigation.Router

class EnterPhoneNumberNavigator(private val router: Router) {

    fun closeCurrentScreen(): Boolean {
        return router.navigateUp()
    }
}

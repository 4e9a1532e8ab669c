/*
 * Returns to the home screen by popping back to homeFragment while keeping that destination on the
 * stack.
 */
package kz.evtedor.talrevia.ui.navigation

import kz.evtedor.talrevia.R
import kz.zalvafen.core.ui.navigation.MainExternalNavigator
import kz.zalvafen.core.ui.navigation.Router

class DefaultMainExternalNavigator(
    private val router: Router
) : MainExternalNavigator {

    override fun openMainScreen() {
        router.popBackStack(R.id.homeFragment, false)
    }
}

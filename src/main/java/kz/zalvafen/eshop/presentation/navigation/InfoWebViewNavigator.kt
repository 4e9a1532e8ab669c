/*
 * Closes the info web view by popping the back stack.
 */
package kz.zalvafen.eshop.presentation.navigation

import kz.zalvafen.core.ui.navigation.Router

internal class InfoWebViewNavigator(private val router: Router) {

    fun close() {
        router.popBackStack()
    }
}

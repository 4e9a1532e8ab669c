/*
 * Closes the FAQ screen by navigating up through Router.
 */
package kz.zalvafen.eshop.presentation.navigation

import kz.zalvafen.core.ui.navigation.Router

internal class FaqNavigator(private val router: Router) {

    fun close() {
        router.navigateUp()
    }
}

/*
 * Maps screen exits to router calls: navigating up closes the tech window, and finishing the
 * current activity closes the app.
 */
package kz.zalvafen.techwindow.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.Router

class TechWindowNavigator(
    private val router: Router
) {
    fun closeTechWindow() {
        router.navigateUp()
    }

    fun closeApp() {
        router.finishCurrentActivity()
    }
}

/*
 * Declares a single method for navigating to the main screen.
 */
package kz.zalvafen.core.ui.navigation

interface MainExternalNavigator {

    fun openMainScreen()
}

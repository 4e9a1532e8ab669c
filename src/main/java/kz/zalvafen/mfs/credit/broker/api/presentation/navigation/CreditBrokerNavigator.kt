/*
 * Declares the entry point for opening the broker main screen.
 */
package kz.zalvafen.mfs.credit.broker.api.presentation.navigation

interface CreditBrokerNavigator {
    fun openBrokerMainScreen()
}

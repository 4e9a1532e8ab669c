/*
 * Closed set of navigation commands for the card screen; CardNavigator maps each case to a
 * destination change or a dialog.
 */
package kz.zalvafen.finance.presentation.navigation.card

import kz.zalvafen.finance.presentation.confirm.ConfirmationListener
import kz.zalvafen.finance.presentation.model.confirm.ConfirmationData

sealed interface CardNavigation {
    data class ToAddCardWebViewPage(val link: String, val requestKey: String) : CardNavigation
    object ToRefillBalancePage : CardNavigation
    object Back : CardNavigation
    /**
     * Holds the live listener object, so this command carries a callback reference and not only
     * plain data.
     */
    data class ToConfirmDialog(
        val listener: ConfirmationListener,
        val confirmationData: ConfirmationData,
        val fragmentTag: String
    ) : CardNavigation
}

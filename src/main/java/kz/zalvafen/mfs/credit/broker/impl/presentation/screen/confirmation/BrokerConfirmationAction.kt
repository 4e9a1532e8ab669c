/*
 * Lists the user actions the broker confirmation screen handles, currently only a back press.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.confirmation

internal sealed interface BrokerConfirmationAction {

    object OnBackButtonClicked : BrokerConfirmationAction
}

/*
 * Lists the user inputs a subscription screen can send: back, refresh, or a button press.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.subscription

internal sealed interface AsyqSubscriptionAction {
    data object OnBackClick : AsyqSubscriptionAction
    data object OnRefreshButtonClick : AsyqSubscriptionAction
    /**
     * Not a data class, so two presses with equal values do not compare equal; serviceId is null
     * when omitted.
     */
    class OnButtonClick(val action: String, val serviceId: Int? = null) : AsyqSubscriptionAction
}

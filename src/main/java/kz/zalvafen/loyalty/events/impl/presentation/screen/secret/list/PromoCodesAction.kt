/*
 * User intents of the promo codes list; only OnItemClicked carries data, the clicked event code.
 */
package kz.zalvafen.loyalty.events.impl.presentation.screen.secret.list

internal sealed interface PromoCodesAction {

    class OnItemClicked(val eventCode: String) : PromoCodesAction

    object OnRefreshClicked : PromoCodesAction

    object OnCloseClicked : PromoCodesAction
}

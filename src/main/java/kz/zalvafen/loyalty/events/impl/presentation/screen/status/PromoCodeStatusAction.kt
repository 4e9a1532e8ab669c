/*
 * Sealed set of payload-free actions for the promo code status screen: copy, button press and
 * closing the screen.
 */
package kz.zalvafen.loyalty.events.impl.presentation.screen.status

internal sealed interface PromoCodeStatusAction {

    data object OnCopyClicked : PromoCodeStatusAction

    data object OnButtonClicked : PromoCodeStatusAction

    data object CloseScreen : PromoCodeStatusAction

}

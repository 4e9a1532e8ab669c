/*
 * Actions the promo code info screen accepts, which is only back navigation.
 */
package kz.zalvafen.loyalty.events.impl.presentation.screen.info

sealed interface PromoCodeInfoAction {

    data object OnBackPressed : PromoCodeInfoAction
}

/*
 * Events sent from the offer status screen; each is a data object, so a single shared instance
 * stands for each event.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.status

internal sealed interface OfferStatusAction {
    data object OnRetryClicked : OfferStatusAction
    data object OnBackClicked : OfferStatusAction
    data object OnTopUpClicked : OfferStatusAction
    data object OnLoyaltyMainClicked : OfferStatusAction
    data object OnLoyaltyOnboardingClicked : OfferStatusAction
    data object BackToDestinationId : OfferStatusAction
}

/*
 * Actions a status-screen button can trigger, each paired with a string key; the last two keys
 * start with a capital letter.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.status

internal enum class OfferStatusButtonActionType(val text: String) {
    Retry(text = "retry"),
    BackToOffer(text = "backToOffer"),
    BackToForYou(text = "backToForYou"),
    ShowTopUpBalance(text = "showTopUpBalance"),
    ShowLoyaltyMain(text = "ShowLoyaltyMain"),
    ShowLoyaltyOnboarding(text = "ShowLoyaltyOnboarding"),
}

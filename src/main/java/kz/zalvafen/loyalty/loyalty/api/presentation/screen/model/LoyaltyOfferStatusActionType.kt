/*
 * Lists the follow-up actions for a loyalty offer status, each with its camelCase string form in
 * text.
 */
package kz.zalvafen.loyalty.loyalty.api.presentation.screen.model

enum class LoyaltyOfferStatusActionType(val text: String) {
    Retry("retry"),
    BackToOffer("backToOffer"),
    BackToLoyalty("backToLoyalty"),
    ShowTopUpBalance("showTopUpBalance");
}

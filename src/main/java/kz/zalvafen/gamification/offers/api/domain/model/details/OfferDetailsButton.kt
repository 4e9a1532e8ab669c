/*
 * Describes an offer button and turns its raw type and code strings into a Code constant through
 * getButtonCode, or null when neither matches.
 */
package kz.zalvafen.gamification.offers.api.domain.model.details

private const val PROMOCODE = "promocode"

data class OfferDetailsButton(
    val title: String,
    val type: String,
    val url: String,
    val priority: Int,
    val code: String,
) {
    enum class Code(
        val value: String,
    ) {
        LOW_COST("lowCostConnect"),
        OFFER("offerConnect"),
        GAME_MAIN("showGameMain"),
        FOR_YOU("showForYou"),
        LOYALTY("showLoyaltyOnboarding"),
        LOYALTY_ONBOARDING("loyaltyActivate"),
        PROMOCODE("showPromocode"),
        GOTOLINK("goToLink")
    }
    fun getButtonCode(): Code? {
        // The "promocode" type wins over the code field, so the button resolves to PROMOCODE
        // whatever code holds.
        if (type == PROMOCODE) return Code.PROMOCODE

        // Compares code exactly against each constant's value, so "offerConnect" gives OFFER and
        // an empty or unknown code gives null.
        return Code.entries.find { it.value == code }
    }
}

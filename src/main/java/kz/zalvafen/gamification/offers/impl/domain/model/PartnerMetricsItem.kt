/*
 * Offer item data for partner metrics.
 */
package kz.zalvafen.gamification.offers.impl.domain.model

data class PartnerMetricsItem(
    val isPersonal: Boolean,
    val type: String,
    val name: String? = null,
    val isGame: Boolean,
    val id: String
) {
    /**
     * Returns PERSONAL when isPersonal is true and GENERAL otherwise; type and isGame do not
     * affect the result.
     */
    fun getAccordingOfferType(): String {
        return if (isPersonal) {
            PERSONAL
        } else {
            GENERAL
        }
    }
}

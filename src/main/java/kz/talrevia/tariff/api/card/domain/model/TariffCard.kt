/*
 * Holds one tariff card's display data: its title, a status, resource lines, and optional
 * unlimited-service and fixed-price icons.
 */
package kz.talrevia.tariff.api.card.domain.model

data class TariffCard(
    val title: String,
    val statusText: String,
    val status: Status,
    val resources: List<TariffResource>,
    val unlimitedServicesTitle: String?,
    val unlimitedServicesIcons: List<String>,
    val fixPriceIconUrl: String?
) {
    /**
     * A when over status that is used as an expression must cover all six constants, UNKNOWN
     * included.
     */
    enum class Status {
        ACTIVE,
        INACTIVE,
        ROAMING,
        DAILY_PACK_ACTIVE,
        GENERAL_TARIFF,
        UNKNOWN
    }
}

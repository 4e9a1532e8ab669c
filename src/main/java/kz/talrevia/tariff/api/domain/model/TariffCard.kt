package kz.talrevia.tariff.api.domain.model

/**
 * Title and fix-price icon may be null; the icon list may be empty.
 */
data class TariffCard(
    val title: String,
    val statusText: String,
    val status: Status,
    val resources: List<TariffResource>,
    val unlimitedServicesTitle: String?,
    val unlimitedServicesIcons: List<String>,
    val fixPriceIconUrl: String?,
) {
    /**
     * Has a single ROAMING value where MyTariffStatus has two roaming cases.
     */
    enum class Status {
        ACTIVE,
        INACTIVE,
        ROAMING,
        DAILY_PACK_ACTIVE,
        GENERAL_TARIFF,
        UNKNOWN;
    }
}

// Inactive tariffs and those running only on a daily pack count as unpaid
fun TariffCard.Status.isUnpaidTariff(): Boolean =
    this == TariffCard.Status.INACTIVE || this == TariffCard.Status.DAILY_PACK_ACTIVE

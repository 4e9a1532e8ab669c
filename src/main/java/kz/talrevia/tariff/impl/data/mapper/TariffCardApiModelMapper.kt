/*
 * Turns a wrapped API response into the tariff cards shown to the user. Each card's resources go
 * through the injected resource mapper, and the other fields are copied with empty or UNKNOWN
 * defaults.
 */
package kz.talrevia.tariff.impl.data.mapper

import kz.talrevia.tariff.api.domain.model.TariffCard
import kz.talrevia.tariff.impl.data.model.TariffCardsApiModel
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class TariffCardApiModelMapper(private val tariffResourceApiModelMapper: TariffResourceApiModelMapper) :
    Mapper<DataApiModel<TariffCardsApiModel>, List<TariffCard>>() {

    /**
     * The response itself must be non-null, but null data or null cards give an empty list. Each
     * card in the list is used as is, with no null filtering.
     */
    override fun map(from: DataApiModel<TariffCardsApiModel>) = from
        .data
        ?.cards
        ?.map {
            // fixPriceIconUrl stays nullable, and is null whenever priceOption is absent, unlike
            // the other strings, which default to empty.
            TariffCard(
                title = it.title.orEmpty(),
                statusText = it.statusText.orEmpty(),
                status = it.status?.uppercase()?.let {
                    // The status is upper-cased and looked up by enum name. Null or unmatched
                    // values end up as UNKNOWN through the caught exception and the elvis
                    // fallback.
                    try {
                        TariffCard.Status.valueOf(it)
                    } catch (e: Throwable) {
                        null
                    }
                } ?: TariffCard.Status.UNKNOWN,
                resources = tariffResourceApiModelMapper.map(it.resources),
                unlimitedServicesTitle = it.unlimitedServicesTitle.orEmpty(),
                unlimitedServicesIcons = it.unlimitedServicesIcons.orEmpty(),
                fixPriceIconUrl = it.priceOption?.iconUrl,
            )
        }
        .orEmpty()
}

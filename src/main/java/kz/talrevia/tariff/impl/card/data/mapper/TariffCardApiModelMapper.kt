/*
 * Turns a wrapped tariff-cards response into domain TariffCard objects, one per card, in the same
 * order. Missing text becomes an empty string, and each card's resource list goes to
 * TariffResourceApiModelMapper. A null data payload or a null card list gives an empty list.
 */
package kz.talrevia.tariff.impl.card.data.mapper

import kz.talrevia.tariff.api.card.domain.model.TariffCard
import kz.talrevia.tariff.impl.card.data.model.TariffCardsApiModel
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class TariffCardApiModelMapper(
    private val tariffResourceApiModelMapper: TariffResourceApiModelMapper,
) : Mapper<DataApiModel<TariffCardsApiModel>, List<TariffCard>>() {

    override fun map(from: DataApiModel<TariffCardsApiModel>): List<TariffCard> {
        // priceIconUrl is the only field left null when the card has no priceOption.
        return from.data?.cards?.map { model ->
            TariffCard(
                title = model.title.orEmpty(),
                statusText = model.statusText.orEmpty(),
                status = runCatching {
                    // The status is matched by its upper-cased name. A null status becomes an
                    // empty name, and valueOf throws for any name with no matching constant.
                    // runCatching turns that exception into UNKNOWN.
                    TariffCard.Status.valueOf(model.status?.uppercase().orEmpty())
                }.getOrDefault(TariffCard.Status.UNKNOWN),
                resources = tariffResourceApiModelMapper.map(model.resources),
                unlimitedTitle = model.unlimitedServicesTitle.orEmpty(),
                unlimitedIcons = model.unlimitedServicesIcons.orEmpty(),
                priceIconUrl = model.priceOption?.iconUrl,
            )
        }.orEmpty()
    }
}

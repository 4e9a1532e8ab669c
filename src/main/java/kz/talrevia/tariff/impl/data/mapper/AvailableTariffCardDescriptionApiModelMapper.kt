/*
 * Converts a card description from the API model to the domain model. Resources and services are
 * handed to their own mappers.
 */
package kz.talrevia.tariff.impl.data.mapper

import kz.talrevia.tariff.impl.data.model.AvailableTariffsApiModel
import kz.talrevia.tariff.impl.domain.model.AvailableTariffs
import kz.zalvafen.core.domain.formatter.Mapper

class AvailableTariffCardDescriptionApiModelMapper(
    private val availableTariffResourcesApiModelMapper: AvailableTariffResourcesApiModelMapper,
    private val availableTariffServicesApiModelMapper: AvailableTariffServicesApiModelMapper
) : Mapper<AvailableTariffsApiModel.Card.Description?, AvailableTariffs.Card.Description?>() {

    override fun map(from: AvailableTariffsApiModel.Card.Description?): AvailableTariffs.Card.Description? {
        // A null description maps to null. Otherwise title and subtitle are copied unchanged, and
        // may be null. Resources go to availableTariffResourcesApiModelMapper and services to
        // availableTariffServicesApiModelMapper.
        return from?.let { cardDescriptionApi ->
            AvailableTariffs.Card.Description(
                title = cardDescriptionApi.title,
                subtitle = cardDescriptionApi.subtitle,
                resources = availableTariffResourcesApiModelMapper.map(cardDescriptionApi.resources),
                services = availableTariffServicesApiModelMapper.map(cardDescriptionApi.services)
            )
        }
    }

}

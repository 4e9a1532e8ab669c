/*
 * Turns the API services block of a tariff card description into its domain form, handing the item
 * list to the injected single-service mapper and defaulting a missing title to an empty string.
 */
package kz.talrevia.tariff.impl.data.mapper

import kz.talrevia.tariff.impl.data.model.AvailableTariffsApiModel
import kz.talrevia.tariff.impl.domain.model.AvailableTariffs
import kz.zalvafen.core.domain.formatter.Mapper

class AvailableTariffServicesApiModelMapper(
    private val availableTariffServiceApiModelMapper: AvailableTariffServiceApiModelMapper
) : Mapper<AvailableTariffsApiModel.Card.Description.Services, AvailableTariffs.Card.Description.Services>() {

    /**
     * A null input yields null rather than an empty Services object.
     */
    override fun map(from: AvailableTariffsApiModel.Card.Description.Services?): AvailableTariffs.Card.Description.Services? =
        from?.let {
            AvailableTariffs.Card.Description.Services(
                title = from.title.orEmpty(),
                items = availableTariffServiceApiModelMapper.map(from.items)
            )
        }
}

/*
 * Converts the services listed in a card description into domain services, dropping entries that
 * have no title.
 */
package kz.talrevia.tariff.impl.data.mapper

import kz.talrevia.tariff.impl.data.model.AvailableTariffsApiModel
import kz.talrevia.tariff.impl.domain.model.AvailableTariffs
import kz.zalvafen.core.domain.formatter.Mapper

class AvailableTariffServiceApiModelMapper : Mapper<List<AvailableTariffsApiModel.Card.Description.Services.Service?>?, List<AvailableTariffs.Card.Description.Services.Service>>() {

    override fun map(from: List<AvailableTariffsApiModel.Card.Description.Services.Service?>?): List<AvailableTariffs.Card.Description.Services.Service> {
        // A null list gives an empty result. Null entries and entries rejected by
        // isIncorrectlyFilledService fall through to the null return, so mapNotNull removes them.
        // The icon is passed through even when it is null.
        return from.orEmpty().mapNotNull { serviceApi ->
            serviceApi?.takeIf { it.isIncorrectlyFilledService().not() }?.let { service ->
                return@mapNotNull AvailableTariffs.Card.Description.Services.Service(
                    title = service.title.orEmpty(),
                    icon = service.icon
                )
            }
            return@mapNotNull null
        }
    }

    /**
     * Only the title is required here, unlike resources, which also need an icon.
     */
    private fun AvailableTariffsApiModel.Card.Description.Services.Service.isIncorrectlyFilledService(): Boolean {
        return title.isNullOrEmpty()
    }

}

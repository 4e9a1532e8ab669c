/*
 * Converts the resources listed in a card description into domain resources. Entries missing a
 * title or an icon are dropped.
 */
package kz.talrevia.tariff.impl.data.mapper

import kz.talrevia.tariff.impl.data.model.AvailableTariffsApiModel
import kz.talrevia.tariff.impl.domain.model.AvailableTariffs
import kz.zalvafen.core.domain.formatter.Mapper

class AvailableTariffResourcesApiModelMapper : Mapper<List<AvailableTariffsApiModel.Card.Description.Resource?>?, List<AvailableTariffs.Card.Description.Resource>>() {

    override fun map(from: List<AvailableTariffsApiModel.Card.Description.Resource?>?): List<AvailableTariffs.Card.Description.Resource> {
        // The inner return@mapNotNull leaves the lambda with the built resource. A null entry, or
        // one rejected by takeIf, falls through to the null return below, so mapNotNull removes
        // it. For example, title "5 GB" with icon "" is dropped.
        return from.orEmpty().mapNotNull { resourceApi ->
            resourceApi?.takeIf { it.isIncorrectlyFilledResource().not() }?.let { resource ->
                return@mapNotNull AvailableTariffs.Card.Description.Resource(
                    title = resource.title.orEmpty(),
                    icon = resource.icon.orEmpty()
                )
            }
            return@mapNotNull null
        }
    }

    private fun AvailableTariffsApiModel.Card.Description.Resource.isIncorrectlyFilledResource(): Boolean {
        return title.isNullOrEmpty() || icon.isNullOrEmpty()
    }

}

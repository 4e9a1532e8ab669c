/*
 * Turns the API's nullable list of constructor resources into domain resources, skipping null
 * entries and giving an empty list for a null input. A missing id or title becomes an empty
 * string, a missing price becomes zero and null icon entries are removed, while promotion,
 * subtitle and value icon stay nullable.
 */
package kz.talrevia.tariff.impl.data.mapper

import java.math.BigDecimal
import kz.talrevia.tariff.impl.data.model.ConstructorPageApiModel
import kz.talrevia.tariff.impl.domain.model.ConstructorPage
import kz.zalvafen.core.domain.formatter.Mapper

class ConstructorResourceApiModelMapper :
    Mapper<List<ConstructorPageApiModel.Block.Resource?>?, List<ConstructorPage.Block.Resource>>() {

    override fun map(from: List<ConstructorPageApiModel.Block.Resource?>?): List<ConstructorPage.Block.Resource> {
        return from?.mapNotNull { resource ->
            resource?.let {
                ConstructorPage.Block.Resource(
                    id = it.id.orEmpty(),
                    title = it.title.orEmpty(),
                    promotion = it.promotion,
                    subtitle = it.subtitle,
                    price = it.price ?: BigDecimal.ZERO,
                    valueIcon = it.valueIcon,
                    unlimitedServiceIcons = it.unlimitedServiceIcons?.filterNotNull().orEmpty()
                )
            }
        }.orEmpty()
    }

}

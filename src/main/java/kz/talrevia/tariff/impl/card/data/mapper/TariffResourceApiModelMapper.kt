/*
 * Turns a nullable list of resource API models into domain TariffResource entries, one per item
 * and in order. A null list gives an empty list.
 */
package kz.talrevia.tariff.impl.card.data.mapper

import kz.talrevia.tariff.api.card.domain.model.TariffResource
import kz.talrevia.tariff.impl.card.data.model.TariffResourceApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class TariffResourceApiModelMapper : Mapper<List<TariffResourceApiModel>?, List<TariffResource>>() {

    override fun map(from: List<TariffResourceApiModel>?): List<TariffResource> {
        // A missing remainPercent becomes 0 and missing strings become empty. iconInfinity is
        // passed on as it is, with no default.
        return from?.map { model ->
            TariffResource(
                type = runCatching {
                    // The type is resolved the same way as card status. The name is upper-cased,
                    // and a null or unknown name falls back to UNKNOWN.
                    TariffResource.Type.valueOf(model.type?.uppercase().orEmpty())
                }.getOrDefault(TariffResource.Type.UNKNOWN),
                remaining = model.remaining.orEmpty(),
                remainResource = model.remainResource.orEmpty(),
                resourceName = model.resourceName.orEmpty(),
                remainPercent = model.remainPercent ?: 0,
                iconInfinity = model.iconInfinity,
                value = model.value.orEmpty(),
            )
        }.orEmpty()
    }
}

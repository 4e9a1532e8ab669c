/*
 * Converts the inner resources of a tariff resource block into domain items, giving an empty list
 * for a null input. Entries are filtered rather than defaulted: only those with a non-empty id and
 * a non-empty title survive.
 */
package kz.talrevia.tariff.impl.data.mapper

import kz.talrevia.tariff.impl.data.model.TariffResourceDetailsApiModel
import kz.talrevia.tariff.impl.domain.model.TariffResourceDetails
import kz.zalvafen.core.domain.formatter.Mapper

class InnerResourceApiModelMapper :
    Mapper<List<TariffResourceDetailsApiModel.ResourceBlock.InnerResource?>?, List<TariffResourceDetails.InnerResource>>() {

    override fun map(from: List<TariffResourceDetailsApiModel.ResourceBlock.InnerResource?>?): List<TariffResourceDetails.InnerResource> {
        return from?.mapNotNull { innerResource ->
            if (innerResource != null &&
                !innerResource.id.isNullOrEmpty() &&
                !innerResource.title.isNullOrEmpty()
            ) {
                // The isNullOrEmpty checks above smart-cast id and title to non-null, so they pass
                // without orEmpty. Remaining and total default to empty strings, while expiration
                // date and value icon stay nullable.
                TariffResourceDetails.InnerResource(
                    id = innerResource.id,
                    title = innerResource.title,
                    expirationDate = innerResource.expirationDate,
                    remaining = innerResource.remaining.orEmpty(),
                    total = innerResource.total.orEmpty(),
                    valueIcon = innerResource.valueIcon
                )
            } else {
                null
            }
        }.orEmpty()
    }

}

/*
 * Maps API inner resources to domain ones, keeping only non-null entries with a non-empty id and
 * title; a null list gives an empty list.
 */
package kz.talrevia.service.impl.data.mapper

import kz.talrevia.service.api.domain.model.ServiceResourceDetails
import kz.talrevia.service.impl.data.model.ServiceResourceDetailsApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class InnerResourceApiModelMapper : Mapper<List<ServiceResourceDetailsApiModel.ResourceBlock.InnerResource?>, List<ServiceResourceDetails.InnerResource>>() {
    override fun map(from: List<ServiceResourceDetailsApiModel.ResourceBlock.InnerResource?>?): List<ServiceResourceDetails.InnerResource> = from.orEmpty()
        .mapNotNull { resourceApiModel ->
            resourceApiModel.takeIf { !it?.id.isNullOrEmpty() and !it?.title.isNullOrEmpty() }?.run {
                ServiceResourceDetails.InnerResource(
                    id = id.orEmpty(),
                    title = title.orEmpty(),
                    expirationDate = expirationDate,
                    remaining = remaining.orEmpty(),
                    total = total.orEmpty(),
                    valueIcon = valueIcon,
                )
            }
        }
}

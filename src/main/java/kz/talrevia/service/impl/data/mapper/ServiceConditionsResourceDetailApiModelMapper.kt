/*
 * Maps API resource details to domain details, returning an empty list for a null input and
 * skipping null entries; id and title default to empty strings, while value, valueIcon and
 * description may stay null.
 */
package kz.talrevia.service.impl.data.mapper

import kz.talrevia.service.api.domain.model.ServiceConditions
import kz.talrevia.service.impl.data.model.ServiceConditionsApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class ServiceConditionsResourceDetailApiModelMapper : Mapper<List<ServiceConditionsApiModel.ResourceBlock.Detail?>, List<ServiceConditions.ResourceBlock.Detail>>() {
    override fun map(from: List<ServiceConditionsApiModel.ResourceBlock.Detail?>?): List<ServiceConditions.ResourceBlock.Detail> {
        from ?: return emptyList()

        val apiDetails = from.filterNotNull()

        return apiDetails.map { resourceDetail ->
            resourceDetail.run {
                ServiceConditions.ResourceBlock.Detail(
                    id = id.orEmpty(),
                    title = title.orEmpty(),
                    value = value,
                    valueIcon = valueIcon,
                    icons = icons?.filterNotNull(),
                    description = description,
                )
            }
        }
    }
}

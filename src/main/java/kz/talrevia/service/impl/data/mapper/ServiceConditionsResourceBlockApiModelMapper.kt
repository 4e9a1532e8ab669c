/*
 * Maps API resource blocks to domain blocks, returning an empty list for a null input and skipping
 * null entries. Title and icon default to empty strings and description may stay null. Each
 * block's resources list goes to the detail mapper, which turns a missing list into an empty one.
 */
package kz.talrevia.service.impl.data.mapper

import kz.talrevia.service.api.domain.model.ServiceConditions
import kz.talrevia.service.impl.data.model.ServiceConditionsApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class ServiceConditionsResourceBlockApiModelMapper(
    private val serviceConditionsResourceDetailApiModelMapper: ServiceConditionsResourceDetailApiModelMapper,
) : Mapper<List<ServiceConditionsApiModel.ResourceBlock?>, List<ServiceConditions.ResourceBlock>>() {
    override fun map(from: List<ServiceConditionsApiModel.ResourceBlock?>?): List<ServiceConditions.ResourceBlock> {
        from ?: return emptyList()

        val apiResourceBlock = from.filterNotNull()

        return apiResourceBlock.map { resourceBlock ->
            resourceBlock.run {
                ServiceConditions.ResourceBlock(
                    title = title.orEmpty(),
                    icon = icon.orEmpty(),
                    description = description,
                    resources = serviceConditionsResourceDetailApiModelMapper.map(resources)
                )
            }
        }
    }
}

package kz.talrevia.service.impl.data.mapper

import kz.talrevia.service.api.domain.model.ServiceResourceDetails
import kz.talrevia.service.impl.data.model.ServiceResourceDetailsApiModel
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

/**
 * Builds the resource details of a service from the resource block and the additional options;
 * a missing block gives empty texts, zero percent and no resources.
 */
class ServiceResourceDetailsApiModelMapper(
    private val innerResourceMapper: InnerResourceApiModelMapper,
    private val additionalOptionMapper: AdditionalOptionApiModelMapper,
) : Mapper<DataApiModel<ServiceResourceDetailsApiModel>, ServiceResourceDetails>() {

    override fun map(from: DataApiModel<ServiceResourceDetailsApiModel>?): ServiceResourceDetails {
        val resourceBlock = from?.data?.resourceBlock
        return ServiceResourceDetails(
            title = resourceBlock?.title.orEmpty(),
            remainPercent = resourceBlock?.remainPercent ?: 0,
            remaining = resourceBlock?.remaining.orEmpty(),
            description = resourceBlock?.description,
            resources = innerResourceMapper.map(resourceBlock?.resources),
            additionalOptions = additionalOptionMapper.map(from?.data?.additionalOptions),
        )
    }
}

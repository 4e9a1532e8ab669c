/*
 * Maps one possibly null resource detail to the domain model. Missing strings default to empty,
 * the percent to 0 and volumes to an empty list. Each volume goes through
 * ResourceVolumeApiModelMapper.
 */
package kz.talrevia.sharing.impl.resources.data.mapper

import kz.talrevia.sharing.api.resources.domain.model.ResourceDetails
import kz.talrevia.sharing.impl.resources.data.model.ResourceDetailsApiModel
import kz.zalvafen.core.domain.formatter.Mapper

internal class ResourceDetailsApiModelMapper(
    private val resourceVolumeApiModelMapper: ResourceVolumeApiModelMapper,
) : Mapper<ResourceDetailsApiModel?, ResourceDetails>() {

    override fun map(from: ResourceDetailsApiModel?): ResourceDetails {
        return ResourceDetails(
            resourceName = from?.resourceName.orEmpty(),
            remaining = from?.remaining.orEmpty(),
            remainPercent = from?.remainPercent ?: 0,
            total = from?.total.orEmpty(),
            volumes = from?.volumes?.map {
                // Volume order is kept, and an empty API list stays empty.
                resourceVolumeApiModelMapper.map(from = it)
            } ?: listOf()
        )
    }
}

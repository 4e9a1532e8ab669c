/*
 * Copies a volume API model into the domain ResourceVolume field by field. Null text is replaced
 * by empty strings and a null percent by 0. Unlike the details mapper, this one needs a non-null
 * input.
 */
package kz.talrevia.sharing.impl.resources.data.mapper

import kz.talrevia.sharing.api.resources.domain.model.ResourceVolume
import kz.talrevia.sharing.impl.resources.data.model.ResourceVolumeApiModel
import kz.zalvafen.core.domain.formatter.Mapper

internal class ResourceVolumeApiModelMapper : Mapper<ResourceVolumeApiModel, ResourceVolume>() {

    override fun map(from: ResourceVolumeApiModel): ResourceVolume {
        return ResourceVolume(
            type = from.type.orEmpty(),
            resourceName = from.resourceName.orEmpty(),
            remaining = from.remaining.orEmpty(),
            remainResource = from.remainResource.orEmpty(),
            remainPercent = from.remainPercent ?: 0,
            total = from.total.orEmpty()
        )
    }
}

/*
 * Converts a resource API model into a domain Resource, replacing a null icon or text with an
 * empty string; ServiceApiModelMapper applies it to each non-null resource entry.
 */
package kz.talrevia.roaming.impl.service.detail.data.mapper

import kz.talrevia.roaming.impl.service.detail.data.models.ResourceApiModel
import kz.talrevia.roaming.impl.service.detail.domain.models.Resource
import kz.zalvafen.core.domain.formatter.Mapper

class ResourceApiModelMapper : Mapper<ResourceApiModel, Resource>() {
    override fun map(from: ResourceApiModel): Resource {
        return Resource(
            icon = from.icon ?: "",
            text = from.text ?: ""
        )
    }
}

/*
 * Converts a nullable resource response into a Resource. It returns null only for a null input and
 * passes a missing name or detail on as an empty string.
 */
package kz.zalvafen.obm.offer.impl.data.mapper.offer

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.obm.offer.impl.data.model.offer.ResourceApiModel
import kz.zalvafen.obm.offer.impl.domain.model.offer.Resource

internal class ResourceApiModelMapper : Mapper<ResourceApiModel?, Resource?>() {
    override fun map(from: ResourceApiModel?): Resource? {
        return from?.run {
            Resource(
                name = name.orEmpty(),
                detail = detail.orEmpty()
            )
        }
    }
}

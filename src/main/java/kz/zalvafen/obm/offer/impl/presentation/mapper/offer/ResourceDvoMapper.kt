/*
 * Converts a domain Resource into a ResourceDvo by copying its name and detail directly;
 * OfferDvoMapper applies it to each resource of an offer.
 */
package kz.zalvafen.obm.offer.impl.presentation.mapper.offer

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.obm.offer.api.presentation.model.offer.ResourceDvo
import kz.zalvafen.obm.offer.impl.domain.model.offer.Resource

class ResourceDvoMapper : Mapper<Resource, ResourceDvo>() {

    override fun map(from: Resource): ResourceDvo {
        return ResourceDvo(
            name = from.name,
            detail = from.detail
        )
    }
}

/*
 * Copies the title and subtitle of a banner API model into the domain ResourceTransferBanner as
 * they are, with no defaults, filtering or other changes applied.
 */
package kz.talrevia.resource.transfer.impl.data.mapper.transfer

import kz.talrevia.resource.transfer.api.domain.model.transfer.ResourceTransferBanner
import kz.talrevia.resource.transfer.impl.data.model.transfer.ResourceTransferBannerApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class ResourceTransferBannerApiModelMapper : Mapper<ResourceTransferBannerApiModel, ResourceTransferBanner>() {

    override fun map(from: ResourceTransferBannerApiModel) = ResourceTransferBanner(
        title = from.title,
        subtitle = from.subtitle,
    )
}

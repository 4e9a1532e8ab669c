/*
 * Maps the resources block of the page. It returns null when the block is absent, has no title, or
 * has a null or empty item list; otherwise it wraps the title and the mapped items.
 */
package kz.talrevia.resource.transfer.impl.data.mapper.transfer

import kz.talrevia.resource.transfer.impl.data.model.transfer.PageInfoResourcesApiModel
import kz.talrevia.resource.transfer.impl.domain.model.transfer.PageInfoResources
import kz.zalvafen.core.domain.formatter.Mapper

class ResourceTransferPageResourceApiModelMapper(
    private val resourceTransferPageResItemApiModelMapper: ResourceTransferPageResItemApiModelMapper,
) : Mapper<PageInfoResourcesApiModel?, PageInfoResources?>() {

    override fun map(from: PageInfoResourcesApiModel?) = from?.run {
        // The items are mapped before the check below, so this work is done even when the block is
        // then discarded.
        val items = resourceTransferPageResItemApiModelMapper.map(this.items)

        // Resources are kept only when they have a title and at least one item
        if (title != null && !this.items.isNullOrEmpty()) {
            PageInfoResources(
                title = title,
                items = items,
            )
        } else {
            null
        }
    }
}

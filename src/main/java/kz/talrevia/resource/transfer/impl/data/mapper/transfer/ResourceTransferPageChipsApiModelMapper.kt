/*
 * Turns a nullable list of nullable API chips into a list of domain chips, keeping only those
 * chips that carry both a title and a value.
 */
package kz.talrevia.resource.transfer.impl.data.mapper.transfer

import kz.talrevia.resource.transfer.impl.data.model.transfer.PageInfoResourcesApiModel
import kz.talrevia.resource.transfer.impl.domain.model.transfer.PageInfoResources
import kz.zalvafen.core.domain.formatter.Mapper

class ResourceTransferPageChipsApiModelMapper : Mapper<List<PageInfoResourcesApiModel.Item.Chip?>?, List<PageInfoResources.Item.Chip>>() {

    /**
     * A null input list gives an empty list, never null; for example, a list holding a null entry,
     * a chip with no value and a complete chip maps to just the complete chip.
     */
    override fun map(from: List<PageInfoResourcesApiModel.Item.Chip?>?) = from?.mapNotNull { chip ->
        val title = chip?.title ?: return@mapNotNull null
        val value = chip.value ?: return@mapNotNull null

        PageInfoResources.Item.Chip(title, value)
    } ?: emptyList()
}

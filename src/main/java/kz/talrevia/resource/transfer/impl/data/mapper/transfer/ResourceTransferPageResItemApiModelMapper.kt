/*
 * Converts the item list inside a page resources block. It skips null entries and hands each
 * item's errors and chips to their own mappers. Numeric and text fields are copied as they are,
 * while resource type and state are turned from strings into enum values with an unknown fallback.
 * A null list gives an empty list.
 */
package kz.talrevia.resource.transfer.impl.data.mapper.transfer

import kz.talrevia.resource.transfer.api.domain.model.resource.ResourceType
import kz.talrevia.resource.transfer.impl.data.model.transfer.PageInfoResourcesApiModel
import kz.talrevia.resource.transfer.impl.domain.model.transfer.PageInfoResources
import kz.zalvafen.core.domain.formatter.Mapper

class ResourceTransferPageResItemApiModelMapper(
    private val resourceTransferPageChipsApiModelMapper: ResourceTransferPageChipsApiModelMapper,
    private val resourceTransferPageErrorApiModelMapper: ResourceTransferPageErrorApiModelMapper,
) : Mapper<List<PageInfoResourcesApiModel.Item?>?, List<PageInfoResources.Item>>() {

    override fun map(from: List<PageInfoResourcesApiModel.Item?>?) = from?.mapNotNull {
        // Null entries are skipped, so the output can be shorter than the input.
        it ?: return@mapNotNull null
        PageInfoResources.Item(
            title = it.title,
            resourceType = ResourceType.getTypeByNameOrUnknown(it.resourceType),
            state = getStateOrUnknown(it.state),
            remaining = it.remaining,
            remainResource = it.remainResource,
            remainPercent = it.remainPercent,
            remainder = it.remainder,
            errors = resourceTransferPageErrorApiModelMapper.map(it.errors),
            chips = resourceTransferPageChipsApiModelMapper.map(it.chips),
            placeholder = it.placeholder,
            min = it.min,
            max = it.max,
            price = it.price,
            priceText = it.priceText,
        )
    }.orEmpty()

    /**
     * The state is uppercased and compared with the ResourceItemState names. A null or unmatched
     * state falls back to UNKNOWN.
     */
    private fun getStateOrUnknown(state: String?) = PageInfoResources.Item.ResourceItemState.entries
        .firstOrNull { it.name == state?.uppercase() } ?: PageInfoResources.Item.ResourceItemState.UNKNOWN
}

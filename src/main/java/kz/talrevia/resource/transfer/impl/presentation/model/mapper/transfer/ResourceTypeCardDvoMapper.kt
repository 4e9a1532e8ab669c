/*
 * Maps a domain resource item to an unselected card model: title and type pass through, an ENABLED
 * state becomes the enabled flag, the percentage becomes a fraction and the amount with its unit
 * becomes one label.
 */
package kz.talrevia.resource.transfer.impl.presentation.model.mapper.transfer

import kz.talrevia.resource.transfer.impl.domain.model.transfer.PageInfoResources
import kz.talrevia.resource.transfer.impl.presentation.model.transfer.ResourceTypeCardDvo
import kz.zalvafen.core.domain.formatter.Mapper

/**
 * Dividing by this turns a percentage into a fraction, so 45 becomes 0.45; a null percentage maps
 * to 0.
 */
private const val PERCENTAGE_DIVISOR = 100f

internal class ResourceTypeCardDvoMapper :
    Mapper<PageInfoResources.Item, ResourceTypeCardDvo>() {
    override fun map(from: PageInfoResources.Item): ResourceTypeCardDvo {
        val remainPercent = from.remainPercent

        return ResourceTypeCardDvo(
            title = from.title,
            availableVolume = getFormattedAvailableVolume(
                remaining = from.remaining,
                remainResource = from.remainResource
            ),
            resourceType = from.resourceType,
            isEnabled = from.state == PageInfoResources.Item.ResourceItemState.ENABLED,
            isSelected = false,
            progress = (remainPercent ?: 0f) / PERCENTAGE_DIVISOR,
        )
    }

    private fun getFormattedAvailableVolume(
        remaining: Float?,
        remainResource: String?
    ): String? {
        // If either part is missing, the card gets no label rather than a partial one.
        if (remaining == null || remainResource == null) return null

        // Whole numbers are shown without the fractional part
        val remainingText = remaining.takeIf { it % 1f != 0f }
            ?: remaining.toInt()

        return "$remainingText $remainResource"
    }
}

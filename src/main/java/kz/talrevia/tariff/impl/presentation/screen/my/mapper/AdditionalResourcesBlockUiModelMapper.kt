/*
 * Converts a domain resource block into the additional-resources UI block by copying each resource
 * field by field into a UI Resource and wrapping its lists with immutableListOf. Block-level title
 * and subtitle become empty strings when blockInfo or the value is missing, so this block never
 * carries null header text.
 */
package kz.talrevia.tariff.impl.presentation.screen.my.mapper

import kz.talrevia.tariff.impl.domain.model.ResourcePage
import kz.talrevia.tariff.impl.presentation.screen.my.model.ResourcesUiModel.AdditionalResourcesBlock
import kz.talrevia.tariff.impl.presentation.screen.my.model.ResourcesUiModel.Resource
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.list.immutableListOf

class AdditionalResourcesBlockUiModelMapper :
    Mapper<ResourcePage.ResourceBlock, AdditionalResourcesBlock>() {

    /**
     * A null input returns null rather than an empty block, unlike the main-block mapper, which
     * falls back to a default instance.
     */
    override fun map(from: ResourcePage.ResourceBlock?): AdditionalResourcesBlock? {
        return from?.let {
            // isBlocked is true only when blockInfo exists and its status is INACTIVE, so a
            // missing blockInfo gives false. Resources keep their source order, and a null
            // remaining becomes an empty string.
            AdditionalResourcesBlock(
                isBlocked = from.blockInfo?.status == ResourcePage.ResourceBlock.BlockInfo.Status.INACTIVE,
                title = from.blockInfo?.title.orEmpty(),
                subtitle = from.blockInfo?.subtitle.orEmpty(),
                resources = immutableListOf(
                    it.resources
                        .map { resource ->
                            Resource(
                                id = resource.id,
                                type = resource.type,
                                title = resource.title,
                                expirationDate = resource.expirationDate,
                                remainPercent = resource.remainPercent,
                                remaining = resource.remaining.orEmpty(),
                                valueIcon = resource.valueIcon,
                                icons = immutableListOf(resource.icons),
                                unlimitedServiceIcons = immutableListOf(resource.unlimitedServiceIcons),
                                buttons = immutableListOf(resource.buttons),
                                extendBottomSheet = resource.extendBottomSheet
                            )
                        }
                )
            )
        }
    }
}

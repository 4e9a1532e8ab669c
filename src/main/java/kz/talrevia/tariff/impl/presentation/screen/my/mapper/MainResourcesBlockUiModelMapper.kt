/*
 * Converts a domain resource block into the main-resources UI block, using the same per-resource
 * field copy as the additional-block mapper. Unlike that mapper, title and subtitle pass through
 * as nullable values, and a null input yields a default MainResourcesBlock instead of null.
 */
package kz.talrevia.tariff.impl.presentation.screen.my.mapper

import kz.talrevia.tariff.impl.domain.model.ResourcePage
import kz.talrevia.tariff.impl.presentation.screen.my.model.ResourcesUiModel.MainResourcesBlock
import kz.talrevia.tariff.impl.presentation.screen.my.model.ResourcesUiModel.Resource
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.list.immutableListOf

class MainResourcesBlockUiModelMapper :
    Mapper<ResourcePage.ResourceBlock, MainResourcesBlock>() {

    /**
     * Because of the elvis fallback, this never returns null despite the nullable return type, so
     * callers always get a block to render. The fallback's fields take MainResourcesBlock's
     * constructor defaults.
     */
    override fun map(from: ResourcePage.ResourceBlock?): MainResourcesBlock? {
        return from?.let {
            // isBlocked is true only for an INACTIVE status and false when blockInfo is absent. Of
            // the resource fields, only remaining is made non-null here. Icons, unlimited service
            // icons and buttons are wrapped with immutableListOf.
            MainResourcesBlock(
                isBlocked = from.blockInfo?.status == ResourcePage.ResourceBlock.BlockInfo.Status.INACTIVE,
                title = from.blockInfo?.title,
                subtitle = from.blockInfo?.subtitle,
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
        } ?: MainResourcesBlock()
    }
}

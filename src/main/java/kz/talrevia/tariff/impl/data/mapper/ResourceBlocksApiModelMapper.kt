/*
 * Maps the blocks of a resource page, skipping null blocks and giving an empty list for a null
 * input. Each block pairs the injected block info mapper's result with the resource list from
 * ResourceApiModelMapper, so resources of unknown type are already removed inside each block.
 */
package kz.talrevia.tariff.impl.data.mapper

import kz.talrevia.tariff.impl.data.model.ResourcePagesApiModel
import kz.talrevia.tariff.impl.domain.model.ResourcePage
import kz.zalvafen.core.domain.formatter.Mapper

class ResourceBlocksApiModelMapper(

    private val resourceApiModelMapper: ResourceApiModelMapper,

    private val blockInfoApiModelMapper: BlockInfoApiModelMapper,

    ) : Mapper<List<ResourcePagesApiModel.Page.ResourceBlock?>?, List<ResourcePage.ResourceBlock>>() {

    override fun map(from: List<ResourcePagesApiModel.Page.ResourceBlock?>?): List<ResourcePage.ResourceBlock> {
        return from?.mapNotNull { resourceBlock ->
            resourceBlock?.let { value ->
                ResourcePage.ResourceBlock(
                    blockInfo = blockInfoApiModelMapper.map(value.blockInfo),
                    resources = resourceApiModelMapper.map(value.resources)
                )
            }
        }.orEmpty()
    }

}

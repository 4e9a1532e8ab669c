/*
 * Maps resource blocks in input order into display objects. Each block's detail list goes to the
 * injected ResourceDetailDvoMapper, and both the inner and the outer lists are wrapped with
 * immutableListOf.
 */
package kz.talrevia.daily.pack.impl.presentation.mapper

import kz.talrevia.daily.pack.impl.domain.model.DailyPackInfo
import kz.talrevia.daily.pack.impl.presentation.model.ResourceInfoDvo
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf

internal class ResourceInfoDvoMapper(
    private val resourceDetailDvoMapper: ResourceDetailDvoMapper
) : Mapper<List<DailyPackInfo.ResourceBlock>, ImmutableList<ResourceInfoDvo>>() {

    override fun map(from: List<DailyPackInfo.ResourceBlock>): ImmutableList<ResourceInfoDvo> {
        return immutableListOf(from.map { resourceBlock ->
            ResourceInfoDvo(
                title = resourceBlock.title,
                icon = resourceBlock.icon,
                resources = immutableListOf(resourceDetailDvoMapper.map(resourceBlock.resources))
            )
        })
    }

}

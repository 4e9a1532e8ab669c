/*
 * Maps the response's resource blocks to domain blocks. Null entries are skipped, a missing title
 * or icon defaults to an empty string, and each block's resources go to the detail mapper.
 */
package kz.talrevia.daily.pack.impl.data.mapper

import kz.talrevia.daily.pack.impl.data.model.DailyPackInfoApiModel
import kz.talrevia.daily.pack.impl.domain.model.DailyPackInfo
import kz.zalvafen.core.domain.formatter.Mapper

class ResourceBlockApiModelMapper(
    private val resourceDetailApiModelMapper: ResourceDetailApiModelMapper
) : Mapper<List<DailyPackInfoApiModel.ResourceBlock?>, List<DailyPackInfo.ResourceBlock>>() {

    override fun map(from: List<DailyPackInfoApiModel.ResourceBlock?>?): List<DailyPackInfo.ResourceBlock> {
        // A null list gives an empty list, so the caller never receives null; for example,
        // [blockA, null] yields a single block.
        return from?.mapNotNull {
            it?.let {
                DailyPackInfo.ResourceBlock(
                    it.title.orEmpty(),
                    it.icon.orEmpty(),
                    resourceDetailApiModelMapper.map(it.resources)
                )
            }
        } ?: listOf()
    }

}

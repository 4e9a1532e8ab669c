/*
 * Maps resource detail entries to domain details. Null entries are dropped, title and value
 * default to empty strings, and valueIcon is passed through, possibly null.
 */
package kz.talrevia.daily.pack.impl.data.mapper

import kz.talrevia.daily.pack.impl.data.model.DailyPackInfoApiModel
import kz.talrevia.daily.pack.impl.domain.model.DailyPackInfo
import kz.zalvafen.core.domain.formatter.Mapper

class ResourceDetailApiModelMapper :
    Mapper<List<DailyPackInfoApiModel.ResourceBlock.Detail?>, List<DailyPackInfo.ResourceBlock.Detail>>() {

    override fun map(from: List<DailyPackInfoApiModel.ResourceBlock.Detail?>?): List<DailyPackInfo.ResourceBlock.Detail> {
        // mapNotNull keeps list order while discarding nulls; a null input and [null, null] both
        // produce an empty list.
        return from?.mapNotNull {
            it?.let {
                DailyPackInfo.ResourceBlock.Detail(
                    it.title.orEmpty(),
                    it.value.orEmpty(),
                    it.valueIcon
                )
            }
        } ?: listOf()
    }

}

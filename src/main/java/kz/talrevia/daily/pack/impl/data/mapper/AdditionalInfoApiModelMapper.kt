/*
 * Converts nullable API additional-info entries into domain entries. Null items are dropped, null
 * titles and descriptions become empty strings, and a null input list yields an empty list.
 */
package kz.talrevia.daily.pack.impl.data.mapper

import kz.talrevia.daily.pack.impl.data.model.DailyPackInfoApiModel
import kz.talrevia.daily.pack.impl.domain.model.DailyPackInfo
import kz.zalvafen.core.domain.formatter.Mapper

class AdditionalInfoApiModelMapper :
    Mapper<List<DailyPackInfoApiModel.AdditionalInfo?>?, List<DailyPackInfo.AdditionalInfo>?>() {

    override fun map(
        from: List<DailyPackInfoApiModel.AdditionalInfo?>?,
    ): List<DailyPackInfo.AdditionalInfo> {
        return from?.mapNotNull {
            it?.let {
                DailyPackInfo.AdditionalInfo(
                    title = it.title.orEmpty(),
                    description = it.description.orEmpty(),
                )
            }
        }.orEmpty()
    }
}

/*
 * Maps nullable API blocks to domain blocks. Null entries are skipped, a null title or code
 * becomes an empty string, and a null list yields an empty list rather than null.
 */
package kz.talrevia.daily.pack.impl.data.mapper

import kz.talrevia.daily.pack.impl.data.model.DailyPackInfoApiModel
import kz.talrevia.daily.pack.impl.domain.model.DailyPackInfo
import kz.zalvafen.core.domain.formatter.Mapper

class BlockApiModelMapper : Mapper<List<DailyPackInfoApiModel.Block?>?, List<DailyPackInfo.Block>?>() {

    override fun map(
        from: List<DailyPackInfoApiModel.Block?>?,
    ): List<DailyPackInfo.Block> {
        return from?.mapNotNull {
            it?.let {
                DailyPackInfo.Block(
                    title = it.title.orEmpty(),
                    code = it.code.orEmpty(),
                )
            }
        }.orEmpty()
    }
}

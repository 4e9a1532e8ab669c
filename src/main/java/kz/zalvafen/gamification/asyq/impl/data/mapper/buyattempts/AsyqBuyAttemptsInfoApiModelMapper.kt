/*
 * Converts the API description of attempt-purchase offers into domain pages, one page per entry in
 * the games list. Each page type is resolved by name, and each page's buttons go through the
 * shared button mapper.
 */
package kz.zalvafen.gamification.asyq.impl.data.mapper.buyattempts

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.gamification.asyq.impl.data.model.buyattempts.AsyqBuyAttemptsInfoApiModel
import kz.zalvafen.gamification.asyq.impl.domain.model.buyattempts.AsyqBuyAttemptsInfo

internal class AsyqBuyAttemptsInfoApiModelMapper(
        private val buttonApiModelMapper: ButtonApiModelMapper,
) : Mapper<AsyqBuyAttemptsInfoApiModel?, AsyqBuyAttemptsInfo>() {

    @Suppress("ComplexMethod")
    override fun map(from: AsyqBuyAttemptsInfoApiModel?): AsyqBuyAttemptsInfo {
        return AsyqBuyAttemptsInfo(mapPages(from?.games))
    }

    private fun mapPages(pages: List<AsyqBuyAttemptsInfoApiModel.Page?>?): List<AsyqBuyAttemptsInfo.Page> {
        // A null list gives no pages, but a null element still yields a page with type UNKNOWN and
        // empty texts. The raw page string is uppercased before it is compared with enum names,
        // and Kotlin's uppercase ignores locale. So "unknown" matches UNKNOWN, and any unmatched
        // or missing value also falls back to UNKNOWN.
        return pages?.map { page ->
            AsyqBuyAttemptsInfo.Page(
                    type = AsyqBuyAttemptsInfo.Page.Type.entries
                            .firstOrNull { it.name == page?.page?.uppercase() }
                            ?: AsyqBuyAttemptsInfo.Page.Type.UNKNOWN,
                    title = page?.title.orEmpty(),
                    description = page?.description.orEmpty(),
                    buttons = page?.buttons?.mapNotNull { buttonApiModelMapper.map(it) }
                            .orEmpty(),
            )
        }.orEmpty()
    }
}

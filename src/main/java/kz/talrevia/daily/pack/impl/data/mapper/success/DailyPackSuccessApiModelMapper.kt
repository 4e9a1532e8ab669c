/*
 * Builds the daily pack success page from its API model through the shared success-screen mappers.
 * The page always gets a non-null screen and extra-action list, even when the response itself is
 * null.
 */
package kz.talrevia.daily.pack.impl.data.mapper.success

import kz.talrevia.daily.pack.impl.data.model.success.DailyPackSuccessPageApiModel
import kz.talrevia.daily.pack.impl.domain.model.success.DailyPackSuccessPage
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.success.api.data.mapper.ExtraActionApiModelMapper
import kz.zalvafen.success.api.data.mapper.ScreenApiModelMapper
import kz.zalvafen.success.api.domain.model.Screen
import kz.zalvafen.core.domain.util.ext.empty

class DailyPackSuccessApiModelMapper(
    private val screenApiModelMapper: ScreenApiModelMapper,
    private val extraActionApiModelMapper: ExtraActionApiModelMapper,
) : Mapper<DailyPackSuccessPageApiModel, DailyPackSuccessPage>() {

    override fun map(from: DailyPackSuccessPageApiModel?): DailyPackSuccessPage {
        // If the screen mapper returns null, a Screen with an empty string, two nulls and no items
        // is used instead. Extra actions that map to null are dropped, and a missing list becomes
        // empty.
        return DailyPackSuccessPage(
            pageCode = from?.pageCode,
            screen = screenApiModelMapper.map(from?.screen) ?: Screen(String.empty, null, null, emptyList()),
            extraActions = from?.extraActions?.mapNotNull { extraActionApiModelMapper.map(it) }.orEmpty()
        )
    }

}

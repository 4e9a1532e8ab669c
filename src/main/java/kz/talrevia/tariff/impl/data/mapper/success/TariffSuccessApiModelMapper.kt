/*
 * Turns a possibly null tariff success-page API model into a domain TariffSuccessPage, handing the
 * screen and each extra action to injected mappers. Missing input still yields a page with a null
 * page code, a placeholder screen and no actions.
 */
package kz.talrevia.tariff.impl.data.mapper.success

import kz.talrevia.tariff.impl.data.model.success.TariffSuccessPageApiModel
import kz.talrevia.tariff.impl.domain.model.success.TariffSuccessPage
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.success.api.data.mapper.ExtraActionApiModelMapper
import kz.zalvafen.success.api.data.mapper.ScreenApiModelMapper
import kz.zalvafen.success.api.domain.model.Screen
import kz.zalvafen.core.domain.util.ext.empty

class TariffSuccessApiModelMapper(
    private val screenApiModelMapper: ScreenApiModelMapper,
    private val extraActionApiModelMapper: ExtraActionApiModelMapper
) : Mapper<TariffSuccessPageApiModel?, TariffSuccessPage>() {

    override fun map(from: TariffSuccessPageApiModel?): TariffSuccessPage {
        val pageCode = from?.pageCode
        // When the screen mapper returns null, a blank placeholder Screen is built so the page
        // always has one.
        val screen = screenApiModelMapper.map(from?.screen) ?: Screen(String.empty, null, null, emptyList())
        // Actions that map to null are dropped, and a null input or list gives an empty list.
        val extraActions = from?.extraActions?.mapNotNull(extraActionApiModelMapper::map).orEmpty()

        return TariffSuccessPage(
            pageCode = pageCode,
            screen = screen,
            extraActions = extraActions
        )
    }

}

/*
 * Builds a ScreenDvo from a domain Screen. Title, subtitle and icon URL are kept as they are,
 * nulls included, and each button is converted through the injected SuccessButtonDvoMapper in list
 * order.
 */
package kz.zalvafen.success.api.presentation.screen.success.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.success.api.domain.model.Screen
import kz.zalvafen.success.api.presentation.screen.success.model.ScreenDvo

class ScreenDvoMapper(
    private val buttonDvoMapper: SuccessButtonDvoMapper
) : Mapper<Screen, ScreenDvo>() {
    override fun map(from: Screen): ScreenDvo = ScreenDvo(
        title = from.title,
        subtitle = from.subtitle,
        iconUrl = from.iconUrl,
        buttons = from.buttons.map(buttonDvoMapper::map)
    )
}

/*
 * Builds a display screen model from a domain Screen. The texts and icon are copied, and each
 * button is mapped through the main-button mapper, keeping list order.
 */
package kz.zalvafen.esign.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.esign.impl.domain.model.Screen
import kz.zalvafen.result.api.presentation.model.ScreenDvo

class ScreenDvoMapper(
    private val mainButtonDvoModelMapper: MainButtonDvoModelMapper
) : Mapper<Screen, ScreenDvo>() {

    override fun map(from: Screen): ScreenDvo = ScreenDvo(
        title = from.title,
        subtitle = from.subtitle,
        iconUrl = from.iconUrl,
        buttons = from.buttons.map(mainButtonDvoModelMapper::map)
    )
}

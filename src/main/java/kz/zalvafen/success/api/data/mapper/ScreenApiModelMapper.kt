/*
 * Maps a screen API model to a domain Screen, passing each button to the shared button mapper.
 */
package kz.zalvafen.success.api.data.mapper

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.success.api.data.model.ScreenApiModel
import kz.zalvafen.success.api.domain.model.Screen

class ScreenApiModelMapper(private val buttonApiModelMapper: ButtonApiModelMapper) :
    Mapper<ScreenApiModel, Screen>() {

    /**
     * Unlike the other mappers, this never returns null. A null input gives an empty title, a null
     * subtitle and icon, and no buttons. Buttons that map to null are dropped.
     */
    override fun map(from: ScreenApiModel?): Screen {
        return Screen(
            title = from?.title.orEmpty(),
            subtitle = from?.subtitle,
            iconUrl = from?.iconUrl,
            buttons = from?.buttons?.mapNotNull { buttonApiModelMapper.map(it) } ?: emptyList()
        )
    }
}

/*
 * Builds a non-null domain Screen from a nullable ScreenApiModel, turning a missing title into an
 * empty string and mapping buttons via ButtonApiModelMapper.
 */
package kz.zalvafen.result.api.data.mapper

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.formatter.Mapper

class ScreenApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper
) : Mapper<kz.zalvafen.result.api.data.model.ScreenApiModel, kz.zalvafen.result.api.domain.model.Screen>() {

    override fun map(from: kz.zalvafen.result.api.data.model.ScreenApiModel?) =
        kz.zalvafen.result.api.domain.model.Screen(
            title = from?.title.orEmpty(),
            subtitle = from?.subtitle,
            iconUrl = from?.iconUrl,
            buttons = from?.buttons?.mapNotNull {
                buttonApiModelMapper.map(it)
            }.orEmpty()
        )
}

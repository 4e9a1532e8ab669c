/*
 * Turns an error screen state into a ScreenDvo for the result screen, defaulting absent text
 * fields to empty strings and delegating each button to the injected button mapper.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.mapper

import kz.zalvafen.core.domain.error.ErrorState
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.mapper.MainButtonDvoModelMapper
import kz.zalvafen.result.api.presentation.model.ScreenDvo

class ScreenDvoMapper(
    private val mainButtonDvoModelMapper: MainButtonDvoModelMapper,
) : Mapper<ErrorState.Screen, ScreenDvo>() {

    override fun map(from: ErrorState.Screen): ScreenDvo =
        ScreenDvo(
            title = from.title.orEmpty(),
            subtitle = from.subtitle.orEmpty(),
            iconUrl = from.iconUrl.orEmpty(),
            buttons = from.buttons
                ?.map { mainButtonDvoModelMapper.map(it) }
                .orEmpty(),
        )
}

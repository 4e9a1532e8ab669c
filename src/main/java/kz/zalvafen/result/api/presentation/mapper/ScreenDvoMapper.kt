/*
 * Maps a domain screen to its display model, copying title, subtitle and icon URL unchanged and
 * converting each button, in order, through the injected main button mapper.
 */
package kz.zalvafen.result.api.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.mapper.MainButtonDvoModelMapper
import kz.zalvafen.result.api.domain.model.Screen
import kz.zalvafen.result.api.presentation.model.ScreenDvo

class ScreenDvoMapper(
  private val mainButtonDvoModelMapper: MainButtonDvoModelMapper,
) : Mapper<Screen, ScreenDvo>() {

  override fun map(from: Screen): ScreenDvo {
    return ScreenDvo(
      title = from.title,
      subtitle = from.subtitle,
      iconUrl = from.iconUrl,
      buttons = from.buttons.map(mainButtonDvoModelMapper::map),
    )
  }

}

/*
 * Turns a domain extra action into a switcher or chevron display object, picked by its type.
 */
package kz.zalvafen.result.api.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.result.api.domain.model.ExtraAction
import kz.zalvafen.result.api.presentation.model.ChevronDvo
import kz.zalvafen.result.api.presentation.model.ExtraActionDvo
import kz.zalvafen.result.api.presentation.model.SwitcherDvo

class ExtraActionDvoMapper : Mapper<ExtraAction, ExtraActionDvo>() {

  override fun map(from: ExtraAction): ExtraActionDvo {
    // This when is used as a value and has no else branch, so adding a Type constant stops
    // compilation until a matching branch is added here.
    return when (from.type) {
      ExtraAction.Type.SWITCHER -> mapToSwitcher(from)
      ExtraAction.Type.CHEVRON -> mapToChevron(from)
    }
  }

  private fun mapToSwitcher(from: ExtraAction): SwitcherDvo = with(from) {
    SwitcherDvo(
      code = code,
      title = title,
      subtitle = subtitle.orEmpty(),
      iconUrl = iconUrl.orEmpty(),
      actionType = actionType,
      action = action,
    )
  }

  private fun mapToChevron(from: ExtraAction): ChevronDvo = with(from) {
    ChevronDvo(
      code = code,
      title = title,
      subtitle = subtitle.orEmpty(),
      iconUrl = iconUrl.orEmpty(),
      actionType = actionType,
      action = action,
    )
  }

}

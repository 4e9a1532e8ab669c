/*
 * Maps an action button API model to the domain ActionButton, copying only its text and turning a
 * null text into an empty string.
 */
package kz.talrevia.internet.secure.impl.root.data.mapper

import kz.talrevia.internet.secure.impl.root.data.model.ActionButtonApiModel
import kz.talrevia.internet.secure.impl.root.domain.model.ActionButton
import kz.zalvafen.core.domain.formatter.Mapper

class ActionButtonApiModelMapper : Mapper<ActionButtonApiModel, ActionButton>() {
    override fun map(from: ActionButtonApiModel): ActionButton {
        return ActionButton(
            text = from.text.orEmpty()
        )
    }
}

/*
 * Converts an action button response into a domain ActionButton, turning a missing text or code
 * into an empty string.
 */
package kz.talrevia.tumar.impl.data.mapper.main

import kz.talrevia.tumar.impl.data.model.details.ActionButtonApiModel
import kz.talrevia.tumar.impl.domain.model.ActionButton
import kz.zalvafen.core.domain.formatter.Mapper

class ActionButtonApiModelMapper : Mapper<ActionButtonApiModel, ActionButton>() {

    override fun map(from: ActionButtonApiModel): ActionButton =
        ActionButton(from.text.orEmpty(), from.code.orEmpty())

}

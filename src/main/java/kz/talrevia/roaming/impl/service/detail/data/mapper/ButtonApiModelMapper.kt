/*
 * Converts a button API model into a domain Button, replacing a null action or text with an empty
 * string so the result never carries nulls.
 */
package kz.talrevia.roaming.impl.service.detail.data.mapper

import kz.talrevia.roaming.impl.service.detail.data.models.ButtonApiModel
import kz.talrevia.roaming.impl.service.detail.domain.models.Button
import kz.zalvafen.core.domain.formatter.Mapper

class ButtonApiModelMapper : Mapper<ButtonApiModel, Button>() {
    override fun map(from: ButtonApiModel): Button {
        return Button(
            action = from.action ?: "",
            text = from.text ?: ""
        )
    }
}

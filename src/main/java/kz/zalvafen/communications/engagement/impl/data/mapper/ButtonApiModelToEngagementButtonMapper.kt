/*
 * Turns a network button model into the domain EngagementButton, replacing each missing string
 * with an empty one.
 */
package kz.zalvafen.communications.engagement.impl.data.mapper

import kz.zalvafen.communications.engagement.api.domain.model.EngagementButton
import kz.zalvafen.core.api.model.button.ButtonApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class ButtonApiModelToEngagementButtonMapper : Mapper<ButtonApiModel, EngagementButton>() {
    /**
     * A null input yields null rather than a button with empty fields.
     */
    override fun map(from: ButtonApiModel?): EngagementButton? = from?.let {
        EngagementButton(
            actionType = it.actionType.orEmpty(),
            title = it.title.orEmpty(),
            action = it.action.orEmpty()
        )
    }
}

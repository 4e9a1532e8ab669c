/*
 * Converts a network popup into the domain Popup, picking its primary and secondary buttons by
 * type and copying slug, title, description, banner and offer id without defaults, so those may
 * stay null.
 */
package kz.zalvafen.communications.engagement.impl.data.mapper

import kz.zalvafen.communications.engagement.api.domain.model.EngagementButton
import kz.zalvafen.communications.engagement.api.domain.model.Popup
import kz.zalvafen.communications.engagement.api.domain.model.PopupBodyDetails
import kz.zalvafen.communications.engagement.impl.data.model.PopupApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class PopupApiModelMapper : Mapper<PopupApiModel, Popup>() {
    override fun map(from: PopupApiModel?): Popup? {
        return from?.let {
            Popup(
                slug = from.slug,
                title = from.title,
                description = from.description,
                banner = from.banner,
                primaryButton = from.buttons?.find { button ->
                    button?.type == "primary".lowercase()
                }?.let {
                    // Runs only for the first button whose type equals "primary" exactly, with
                    // case counting. Null entries never match, and with no match primaryButton is
                    // null.
                    EngagementButton(
                        actionType = it.actionType.orEmpty(),
                        title = it.title.orEmpty(),
                        action = it.action.orEmpty()
                    )
                },
                secondaryButton = from.buttons?.find { button ->
                    button?.type == "secondary".lowercase()
                }?.let {
                    // The same rule applies for "secondary", and absent strings in either button
                    // become empty ones.
                    EngagementButton(
                        actionType = it.actionType.orEmpty(),
                        title = it.title.orEmpty(),
                        action = it.action.orEmpty()
                    )
                },
                bodyDetails = from.bodyDetails?.let {
                    // Body details are copied field by field without defaults, and stay null when
                    // absent.
                    PopupBodyDetails(
                        type = it.type,
                        textLink = it.textLink,
                        link = it.link
                    )
                },
                offerId = from.offerId
            )
        }
    }
}

/*
 * Maps optional popup body details to their display model and returns null when there are no
 * details.
 */
package kz.zalvafen.communication.popup.impl.presentation.mappers

import kz.zalvafen.communication.popup.api.presentation.model.PopupBodyDetailsDvo
import kz.zalvafen.communications.engagement.api.domain.model.PopupBodyDetails
import kz.zalvafen.core.domain.formatter.Mapper

class PopupBodyDetailsDvoMapper : Mapper<PopupBodyDetails?, PopupBodyDetailsDvo?>() {

    override fun map(from: PopupBodyDetails?): PopupBodyDetailsDvo? {
        // The type is upper-cased, so "link" becomes "LINK", and a null type becomes "UNKNOWN";
        // textLink and link are copied unchanged.
        return from?.let {
            PopupBodyDetailsDvo(
                type = from.type?.uppercase() ?: "UNKNOWN",
                textLink = from.textLink,
                link = from.link,
            )
        }
    }
}

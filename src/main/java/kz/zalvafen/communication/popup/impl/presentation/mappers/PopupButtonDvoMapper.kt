/*
 * Maps an optional engagement button to a popup button display model, and yields null when there
 * is no button.
 */
package kz.zalvafen.communication.popup.impl.presentation.mappers

import kz.zalvafen.communication.popup.api.presentation.model.PopupButtonDvo
import kz.zalvafen.communications.engagement.api.domain.model.EngagementButton
import kz.zalvafen.core.domain.formatter.Mapper

class PopupButtonDvoMapper : Mapper<EngagementButton?, PopupButtonDvo?>() {
    override fun map(from: EngagementButton?): PopupButtonDvo? {
        // Only an empty action type becomes "UNKNOWN", and "web" becomes "WEB"; a blank value such
        // as " " stays blank because upper-casing leaves it non-empty.
        return from?.let {
            PopupButtonDvo(
                popupButtonText = from.title,
                popupActionType = from.actionType.uppercase().ifEmpty { "UNKNOWN" },
                popupButtonLink = from.action
            )
        }
    }
}

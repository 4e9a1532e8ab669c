/*
 * Builds the popup display model from a domain Popup. Slug, title, description, banner and offer
 * id are copied directly. Both buttons and the body details go through the nested nullable
 * mappers, so a missing button or missing body details gives null in that field.
 */
package kz.zalvafen.communication.popup.impl.presentation.mappers

import kz.zalvafen.communication.popup.api.presentation.model.PopupDvo
import kz.zalvafen.communications.engagement.api.domain.model.Popup
import kz.zalvafen.core.domain.formatter.Mapper

class PopupDvoMapper(
    val popupButtonDvoMapper: PopupButtonDvoMapper,
    private val popupBodyDetailsDvoMapper: PopupBodyDetailsDvoMapper,
) : Mapper<Popup, PopupDvo>() {
    /**
     * The same button mapper converts the primary and the secondary button.
     */
    override fun map(from: Popup): PopupDvo = PopupDvo(
        slug = from.slug,
        title = from.title,
        description = from.description,
        banner = from.banner,
        primaryButton = popupButtonDvoMapper.map(from.primaryButton),
        secondaryButton = popupButtonDvoMapper.map(from.secondaryButton),
        popupBodyDetails = popupBodyDetailsDvoMapper.map(from.bodyDetails),
        offerId = from.offerId
    )
}

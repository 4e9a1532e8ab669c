/*
 * Turns a domain offer into its display object. Title, image and subtitle are copied as they are,
 * and each block and button is handed to the injected mappers.
 */
package kz.zalvafen.notifications.pushes.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.mapper.MainButtonDvoModelMapper
import kz.zalvafen.notifications.pushes.domain.model.messages.offer.MessageOffer
import kz.zalvafen.notifications.pushes.presentation.model.messages.offer.MessageOfferDvo

class MessageOfferDvoMapper(
    private val messageOfferBlockDvoMapper: MessageOfferBlockDvoMapper,
    private val mainButtonDvoModelMapper: MainButtonDvoModelMapper,
) : Mapper<MessageOffer, MessageOfferDvo>() {

    override fun map(from: MessageOffer) = with(from) {
        MessageOfferDvo(
            title = title,
            blocks = blocks.map { messageOfferBlockDvoMapper.map(it) },
            image = image,
            subtitle = subtitle,
            buttons = buttons.map { mainButtonDvoModelMapper.map(it) },
        )
    }
}

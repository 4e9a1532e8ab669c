/*
 * Converts a nullable offer API model into a domain MessageOffer, passing each block to
 * MessageOfferBlockApiModelMapper and each button to ButtonApiModelMapper. A null input yields
 * null. A missing title becomes an empty string, while image and subtitle are copied as they are.
 */
package kz.zalvafen.notifications.pushes.data.mapper

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.notifications.pushes.data.model.messages.offer.MessageOfferApiModel
import kz.zalvafen.notifications.pushes.domain.model.messages.offer.MessageOffer

class MessageOfferApiModelMapper(
    val buttonApiModelMapper: ButtonApiModelMapper,
    val messageOfferBlockApiModelMapper: MessageOfferBlockApiModelMapper
) : Mapper<MessageOfferApiModel?, MessageOffer?>() {
    override fun map(from: MessageOfferApiModel?): MessageOffer? {
        return from?.run {
            val blocks = blocks?.filterNotNull()?.map { block -> messageOfferBlockApiModelMapper.map(block) } ?: emptyList()
            // Null buttons are removed before mapping, and mapNotNull also drops any button the
            // button mapper returns null for. A missing list becomes an empty one.
            val buttonList = buttons?.filterNotNull()?.mapNotNull { button ->  buttonApiModelMapper.map(button) } ?: emptyList()
            MessageOffer(
                blocks = blocks,
                buttons = buttonList,
                image = image,
                subtitle = subtitle,
                title = title ?: ""
            )
        }
    }
}

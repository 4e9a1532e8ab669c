/*
 * Turns a non-null offer block API model into a MessageOfferBlock, replacing a null title or icon
 * with an empty string so the domain block always carries both.
 */
package kz.zalvafen.notifications.pushes.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.notifications.pushes.data.model.messages.offer.MessageOfferBlockApiModel
import kz.zalvafen.notifications.pushes.domain.model.messages.offer.MessageOfferBlock

class MessageOfferBlockApiModelMapper : Mapper<MessageOfferBlockApiModel, MessageOfferBlock>() {
    override fun map(from: MessageOfferBlockApiModel): MessageOfferBlock {
        return MessageOfferBlock(
            title = from.title ?: "",
            icon = from.icon ?: ""
        )
    }
}

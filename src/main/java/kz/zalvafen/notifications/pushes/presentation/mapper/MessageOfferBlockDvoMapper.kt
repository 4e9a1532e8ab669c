/*
 * Copies an offer block's title and icon one-to-one into its display object; MessageOfferDvoMapper
 * calls it once per block.
 */
package kz.zalvafen.notifications.pushes.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.notifications.pushes.domain.model.messages.offer.MessageOfferBlock
import kz.zalvafen.notifications.pushes.presentation.model.messages.offer.OfferBlockDvo

class MessageOfferBlockDvoMapper : Mapper<MessageOfferBlock, OfferBlockDvo>() {

    override fun map(from: MessageOfferBlock) = with(from) {
        OfferBlockDvo(
            title = title,
            icon = icon,
        )
    }
}

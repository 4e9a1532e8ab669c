/*
 * Defines the row types of a message list: full messages, divider rows and timestamp rows. Every
 * row exposes an id through the base class, so list code can treat the rows alike.
 */
package kz.zalvafen.notifications.pushes.presentation.model

import com.google.errorprone.annotations.Immutable
import java.util.UUID
import kz.zalvafen.notifications.pushes.domain.model.PartnerDetails
import kz.zalvafen.notifications.pushes.domain.model.TextDetails
import kz.zalvafen.notifications.pushes.domain.model.messages.offer.MessageOffer
import kz.zalvafen.notifications.pushes.domain.model.messages.offer.MessageOfferDetails

@Immutable
sealed class MessagesListItem(open val id: String) {

    data class Message(
        val isRead: Boolean,
        val logo: String?,
        val messageBody: MessageBodyDvo,
        val messageHeader: MessageHeaderType,
        val isSelected: Boolean = false,
        val createdDay: String,
        val action: String?,
        val offerId: String?,
        val textDetails: TextDetails?,
        val slug: String?,
        val partnerDetails: PartnerDetails?,
        val messageOffer: MessageOffer?,
        val serviceId: String?,
        val offerDetails: MessageOfferDetails?,
        val pushType: Int?,
        override val id: String,
    ) : MessagesListItem(id = id)

    /**
     * A new random UUID is made on each construction unless an id is passed. Because this is a
     * plain class rather than a data class, two dividers are equal only if they are the same
     * instance.
     */
    class NewMessagesDivider(
        override val id: String = UUID.randomUUID().toString()
    ) : MessagesListItem(id = id)

    /**
     * Rebuilding this row without passing an id gives it a new random id, even for the same
     * timestamp text.
     */
    class TimeStamp(
        val timestamp: String,
        override val id: String = UUID.randomUUID().toString(),
    ) : MessagesListItem(id = id)
}

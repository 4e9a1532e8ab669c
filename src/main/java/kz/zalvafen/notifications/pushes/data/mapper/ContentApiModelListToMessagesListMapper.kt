/*
 * Turns a list of message content from the API into Message items for the messages list, passing
 * each sub-part to one of the injected mappers. Every item gets the isRead flag given to the
 * constructor, so one instance maps a list whose read state is known in advance. Only the first
 * button of each message is used, and a null input list yields an empty list.
 */
package kz.zalvafen.notifications.pushes.data.mapper

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.notifications.pushes.data.model.ContentApiModel
import kz.zalvafen.notifications.pushes.domain.ext.formatAsDate
import kz.zalvafen.notifications.pushes.domain.model.MessageReaction
import kz.zalvafen.notifications.pushes.presentation.model.MessageBodyDvo
import kz.zalvafen.notifications.pushes.presentation.model.MessagesListItem

class ContentApiModelListToMessagesListMapper(
    private val isRead: Boolean,
    private val textDetailsMapper: TextDetailsApiModelToTextDetailsMapper,
    private val partnerDetailsMapper: PartnerDetailsApiModelToPartnerDetailsMapper,
    private val contentApiModelToMessageHeaderTypeMapper: ContentApiModelToMessageHeaderTypeMapper,
    private val messageOfferApiModelMapper: MessageOfferApiModelMapper,
    private val buttonApiModelMapper: ButtonApiModelMapper,
    private val messageOfferDetailsApiModelMapper: MessageOfferDetailsApiModelMapper,
) : Mapper<List<ContentApiModel>?, List<MessagesListItem>>() {

    override fun map(from: List<ContentApiModel>?): List<MessagesListItem> =
        from?.map { model ->
            val button = buttonApiModelMapper.map(model.buttons?.firstOrNull())

            MessagesListItem.Message(
                isRead = isRead,
                logo = if (model.pushChat == true) {
                    model.partnerDetails?.icon
                } else null,
                messageBody = MessageBodyDvo(
                    bodyText = model.text ?: "",
                    image = model.banner,
                    buttonText = button?.title,
                    actionType = button?.actionType,
                    textDetails = textDetailsMapper.map(model),
                    isReactionable = model.isReactionable ?: false,
                    messageReaction = runCatching { MessageReaction.valueOf(model.reaction?.uppercase() ?: "") }.getOrElse { null },
                ),
                messageHeader = contentApiModelToMessageHeaderTypeMapper.map(model),
                isSelected = false,
                createdDay = model.createdAt?.formatAsDate() ?: "",
                action = button?.action,
                offerId = model.offerId,
                textDetails = textDetailsMapper.map(model),
                slug = model.slug ?: "",
                partnerDetails = partnerDetailsMapper.map(model.partnerDetails),
                messageOffer = messageOfferApiModelMapper.map(model.messageOffer),
                serviceId = model.serviceId,
                offerDetails = messageOfferDetailsApiModelMapper.map(model.offerDetails),
                pushType = model.pushType,
                id = model.pushId ?: "",
            )
        }.orEmpty()
}

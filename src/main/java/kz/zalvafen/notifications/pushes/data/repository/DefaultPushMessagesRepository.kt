/*
 * Implements the push-message repository by passing each call to the remote data source and, for
 * listing and deletion, converting the API result into a domain model through the injected
 * mappers. Read marking, reactions and service plugging return nothing. Plugging a service also
 * asks the session repository for the subscriber number. Offer connection adds a check that turns
 * an error message in the response body into an HttpException. Campaign connection returns only a
 * nested message string.
 */
package kz.zalvafen.notifications.pushes.data.repository

import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.notifications.pushes.data.mapper.MessageApiModelToDataMapper
import kz.zalvafen.notifications.pushes.data.mapper.PushMessageApiModelToPageMapper
import kz.zalvafen.notifications.pushes.data.model.MessageApiModel
import kz.zalvafen.notifications.pushes.data.model.MessageReactionRequestApiModel
import kz.zalvafen.notifications.pushes.data.model.messages.offer.CampaignConnectApiModelRequest
import kz.zalvafen.notifications.pushes.data.model.messages.offer.ConnectOfferApiModelRequest
import kz.zalvafen.notifications.pushes.data.source.remote.PushNotificationNetworkDataSource
import kz.zalvafen.notifications.pushes.domain.model.MessageData
import kz.zalvafen.notifications.pushes.domain.model.MessageReaction
import kz.zalvafen.notifications.pushes.domain.model.Page
import kz.zalvafen.notifications.pushes.domain.model.PushDeleteNotificationsParams
import kz.zalvafen.notifications.pushes.domain.model.PushMessageParams
import kz.zalvafen.notifications.pushes.domain.model.messages.offer.CampaignConnectAction
import kz.zalvafen.notifications.pushes.domain.repository.PushMessagesRepository

import retrofit2.HttpException

/**
 * Text searched for, case-sensitively, in the offer-connection response message; any message that
 * contains it counts as a failure.
 */
private const val ERROR = "ERROR"

internal class DefaultPushMessagesRepository(
    private val pushNotificationApiService: PushNotificationNetworkDataSource,
    private val messageApiModelToDataMapper: MessageApiModelToDataMapper,
    private val pushMessageApiModelToPageMapper: PushMessageApiModelToPageMapper,
    private val userSessionRepository: UserSessionRepository
) : PushMessagesRepository {

    override suspend fun loadMessagesList(params: PushMessageParams): Page {
        // The page size is sent as text, so a size of 20 goes out as "20"; the category, page and
        // date bounds are passed through unchanged.
        val messageApiModel = pushNotificationApiService.loadNotifications(
            categoryId = params.categoryId,
            page = params.page,
            size = params.size.toString(),
            fromDateTime = params.fromDateTime,
            toDateTime = params.toDateTime
        )
        return pushMessageApiModelToPageMapper.map(messageApiModel)
    }

    /**
     * The params object goes to the data source as is, and only the returned API model is
     * converted by the mapper.
     */
    override suspend fun deleteMessages(pushDeleteMessagesParams: PushDeleteNotificationsParams): MessageData {
        val messageApiModel: MessageApiModel = pushNotificationApiService.deleteNotificationsById(
            params = pushDeleteMessagesParams
        )
        return messageApiModelToDataMapper.map(messageApiModel)
    }

    override suspend fun markCategoryAsRead(categoryId: String) {
        pushNotificationApiService.markCategoryAsRead(categoryId)
    }

    override suspend fun sendMessageReaction(messageId: String, messageReaction: MessageReaction?) {
        // The reaction enum name is lowercased, so a constant FOO_BAR would be sent as "foo_bar";
        // a null reaction sends a null reaction field.
        pushNotificationApiService.sendMessageReaction(
            messageId = messageId,
            messageReactionRequestBody = MessageReactionRequestApiModel(
                reaction = messageReaction?.name?.lowercase()
            )
        )
    }

    override suspend fun plugService(serviceId: String) {
        // The subscriber number is read from the session repository on every call rather than kept
        // in a field, so it reflects the session at the moment of plugging.
        pushNotificationApiService.plugService(
            serviceId = serviceId,
            msisdn = userSessionRepository.getMsisdnNumber()
        )
    }

    override suspend fun connectOffer(offerId: Int, offerToken: String, timestamp: String) {
        val connectOfferApiModelRequest = ConnectOfferApiModelRequest(
            offerId = offerId,
            offerToken = offerToken,
            timestamp = timestamp
        )
        // The whole Response is kept rather than just its body, because the HttpException below
        // needs it.
        val connectOfferApiModelResponse =
            pushNotificationApiService.connectOffer(connectOfferApiModelRequest)
        // The backend reports failures inside a successful response body
        connectOfferApiModelResponse.body()?.let { connectOfferApiModel ->
            connectOfferApiModel.message?.let { message ->
                if (message.contains(ERROR)) {
                    // The exception wraps the raw response, so callers can read its status and
                    // error body. An absent body or a null message ends the method normally; only
                    // a message containing the marker makes the call fail.
                    throw HttpException(connectOfferApiModelResponse)
                }
            }
        }
    }

    override suspend fun connectCampaignOffer(
        campaignId: Int,
        flowExecutionId: String,
        responseActivityId: String,
        action: CampaignConnectAction
    ): String? {
        // The action enum name is lowercased the same way as reactions before it is sent.
        val campaignConnectApiModelRequest = CampaignConnectApiModelRequest(
            campaignId = campaignId,
            flowExecutionId = flowExecutionId,
            responseActivityId = responseActivityId,
            action = action.name.lowercase()
        )
        // Null when the response, its data, the snackbar or its message is missing; otherwise the
        // snackbar message text.
        return pushNotificationApiService.connectCampaignOffer(
            requestBody = campaignConnectApiModelRequest
        )?.data?.snackbar?.message
    }
}

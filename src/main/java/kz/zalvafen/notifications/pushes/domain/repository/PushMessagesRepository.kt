/*
 * Declares the suspending operations for push messages, such as loading a page of messages from a
 * parameters object, deleting messages and reacting to or connecting services, offers and campaign
 * offers. Every call is a suspend function, so it must be made from a coroutine.
 */
package kz.zalvafen.notifications.pushes.domain.repository

import kz.zalvafen.notifications.pushes.domain.model.MessageData
import kz.zalvafen.notifications.pushes.domain.model.MessageReaction
import kz.zalvafen.notifications.pushes.domain.model.Page
import kz.zalvafen.notifications.pushes.domain.model.PushDeleteNotificationsParams
import kz.zalvafen.notifications.pushes.domain.model.PushMessageParams
import kz.zalvafen.notifications.pushes.domain.model.messages.offer.CampaignConnectAction

interface PushMessagesRepository {

    suspend fun loadMessagesList(params: PushMessageParams): Page

    suspend fun deleteMessages(pushDeleteMessagesParams: PushDeleteNotificationsParams): MessageData

    suspend fun markCategoryAsRead(categoryId: String)

    /**
     * The reaction parameter is nullable, which matches
     * PushNotificationAnalytics.onPushReactionClick, where a null reaction is logged with an empty
     * type.
     */
    suspend fun sendMessageReaction(messageId: String, messageReaction: MessageReaction?)

    suspend fun plugService(serviceId: String)

    suspend fun connectOffer(offerId: Int, offerToken: String, timestamp: String)

    /**
     * Unlike the other write calls, this one returns a value, a nullable String, so callers must
     * handle null.
     */
    suspend fun connectCampaignOffer(
        campaignId: Int,
        flowExecutionId: String,
        responseActivityId: String,
        action: CampaignConnectAction
    ): String?
}

/*
 * Declares the push backend's HTTP endpoints as a Retrofit interface, which Retrofit implements at
 * runtime. It covers device registration, categories, paged message listing, muting, read marking,
 * deletion, language and reactions, plus connecting services and offers. Each suspend function
 * performs the call and deserializes the body into the declared type. Non-2xx responses throw
 * unless the return type is Response. Repositories call these functions and map the API models to
 * domain data.
 */
package kz.zalvafen.notifications.pushes.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.notifications.pushes.data.model.MessageApiModel
import kz.zalvafen.notifications.pushes.data.model.MessageReactionRequestApiModel
import kz.zalvafen.notifications.pushes.data.model.MuteParams
import kz.zalvafen.notifications.pushes.data.model.PushDeviceResponseApiModel
import kz.zalvafen.notifications.pushes.data.model.PushMessageApiModel
import kz.zalvafen.notifications.pushes.data.model.PushNotificationTokenRequestApiModel
import kz.zalvafen.notifications.pushes.data.model.categories.CategoriesApiModel
import kz.zalvafen.notifications.pushes.data.model.messages.offer.CampaignConnectApiModel
import kz.zalvafen.notifications.pushes.data.model.messages.offer.CampaignConnectApiModelRequest
import kz.zalvafen.notifications.pushes.data.model.messages.offer.ConnectOfferApiModel
import kz.zalvafen.notifications.pushes.data.model.messages.offer.ConnectOfferApiModelRequest
import kz.zalvafen.notifications.pushes.domain.model.PushDeleteNotificationsParams
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface PushNotificationNetworkDataSource {

    @POST("v1/push/devices")
    suspend fun registerDeviceToPushNotifications(@Body body: PushNotificationTokenRequestApiModel): PushDeviceResponseApiModel

    @DELETE("v1/push/devices/{deviceId}")
    suspend fun unregisterDeviceToPushNotifications(@Path("deviceId") deviceId: String): MessageApiModel

    @GET("v1/push/v2/categories")
    suspend fun getPushCategories(): DataApiModel<CategoriesApiModel>

    /**
     * Every query parameter is nullable, and Retrofit leaves out any query whose value is null, so
     * unset filters are never sent; page and size go out as strings exactly as given.
     */
    @GET("v1/push/v4/messages")
    suspend fun loadNotifications(
        @Query("categoryId") categoryId: Int?,
        @Query("page") page: String?,
        @Query("size") size: String?,
        @Query("fromDateTime") fromDateTime: String?,
        @Query("toDateTime") toDateTime: String?
    ): DataApiModel<PushMessageApiModel>

    @PATCH("v1/push/categories/{id}")
    suspend fun muteNotification(@Path("id") id: String, @Body params: MuteParams): MessageApiModel

    @POST("v1/push/notifications/as-read")
    suspend fun markCategoryAsRead(@Query("categoryId") categoryId: String)

    /**
     * The subscriber number is sent as a query parameter, not in the body; the Unit return
     * discards any response body.
     */
    @POST("v2/service/{serviceId}/plug")
    suspend fun plugService(@Path("serviceId") serviceId: String, @Query("msisdn") msisdn: String)

    /**
     * The raw Response return means HTTP errors do not throw here, so callers must check the
     * status and body themselves.
     */
    @POST("v1/for-you/offers/connect")
    suspend fun connectOffer(@Body requestBody: ConnectOfferApiModelRequest): Response<ConnectOfferApiModel>

    /**
     * The leading slash resolves the path against the host root, dropping any path segments in the
     * base URL.
     */
    @POST("/communication/v1/offer-service/campaign/connect")
    suspend fun connectCampaignOffer(@Body requestBody: CampaignConnectApiModelRequest): DataApiModel<CampaignConnectApiModel>

    @DELETE("v1/push/notifications")
    suspend fun deletePushCategory(@Query("categoryId") categoryId: String): MessageApiModel

    @HTTP(method = "DELETE", path = "push/v2/messages/by-ids", hasBody = true)
    suspend fun deleteNotificationsById(@Body params: PushDeleteNotificationsParams): MessageApiModel

    /**
     * It sends no body or parameters, and the Unit return means only a failure status has any
     * effect, as a thrown exception.
     */
    @PATCH("v1/push/customer/language")
    suspend fun sendLocalLanguage()

    @PATCH("v1/push/v3/messages/{messageId}/reaction")
    suspend fun sendMessageReaction(
        @Path("messageId") messageId: String,
        @Body messageReactionRequestBody: MessageReactionRequestApiModel
    )
}

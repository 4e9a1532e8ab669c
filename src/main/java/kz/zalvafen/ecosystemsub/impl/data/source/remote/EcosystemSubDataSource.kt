/*
 * Declares Retrofit HTTP endpoints for a subscription feature: page content, subscription details
 * and status, connecting and disconnecting, and reading or setting a Yandex account link. Every
 * call is suspend and puts the operator type into the path. Methods that return Response hand the
 * HTTP status and headers to the caller and do not throw on non-2xx replies. Methods that return
 * the parsed body directly make Retrofit throw an HttpException on non-2xx replies, so their
 * callers must catch it.
 */
package kz.zalvafen.ecosystemsub.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.ecosystemsub.impl.data.model.ServiceInfoApiModel
import kz.zalvafen.ecosystemsub.impl.data.model.SnackbarMessageApiModel
import kz.zalvafen.ecosystemsub.impl.data.model.SubscriptionApiModel
import kz.zalvafen.ecosystemsub.impl.data.model.SubscriptionStatusApiModel
import kz.zalvafen.ecosystemsub.impl.data.model.YandexConnectionApiModel
import kz.zalvafen.ecosystemsub.impl.data.model.YandexConnectionStatusRequestApiModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface EcosystemSubDataSource {

    /**
     * The page code goes in the path, while both state values travel as query parameters.
     */
    @GET("/apigw/{operatorType}/v1/contents/pages/{pageCode}")
    suspend fun getServiceInfo(
        @Path("operatorType") path: String,
        @Path("pageCode") pageCode: String,
        @Query("connectionState") connectionState: String,
        @Query("yandexAccountState") yandexAccountState: String,
    ): DataApiModel<ServiceInfoApiModel>

    @GET("/apigw/{operatorType}/v1/subscriptions/{subscriptionId}")
    suspend fun getSubscription(
        @Path("operatorType") path: String,
        @Path("subscriptionId") subscriptionId: String,
    ): DataApiModel<SubscriptionApiModel>

    /**
     * Wrapped in Response, so a failing status reaches the caller as data instead of an exception.
     */
    @GET("/apigw/{operatorType}/v1/subscriptions/{subscriptionId}/status")
    suspend fun getSubscriptionStatus(
        @Path("operatorType") path: String,
        @Path("subscriptionId") subscriptionId: String,
    ): Response<DataApiModel<SubscriptionStatusApiModel>>

    /**
     * Connect uses the v2 path while disconnect below stays on v1.
     */
    @POST("/apigw/{operatorType}/v2/subscriptions/{subscriptionId}/connect")
    suspend fun plugSubscription(
        @Path("operatorType") path: String,
        @Path("subscriptionId") subscriptionId: String,
    ): Response<DataApiModel<SnackbarMessageApiModel>>

    @POST("/apigw/{operatorType}/v1/subscriptions/{subscriptionId}/disconnect")
    suspend fun unplugSubscription(
        @Path("operatorType") path: String,
        @Path("subscriptionId") subscriptionId: String,
    ): DataApiModel<SnackbarMessageApiModel>

    @GET("/apigw/{operatorType}/v1/yandex-link")
    suspend fun getYandexConnectionStatus(
        @Path("operatorType") path: String,
    ): DataApiModel<YandexConnectionApiModel>

    /**
     * The GET and POST share one URL, and the method alone selects read or write; Response<Unit>
     * discards any body, so success can be judged only from the status code.
     */
    @POST("/apigw/{operatorType}/v1/yandex-link")
    suspend fun setYandexConnectionStatus(
        @Path("operatorType") path: String,
        @Body request: YandexConnectionStatusRequestApiModel,
    ): Response<Unit>

}

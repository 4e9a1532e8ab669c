/*
 * Declares the Retrofit endpoints for offers: listing, details, connecting offers or promocodes,
 * history and spend status. All but spendStatus start with an operator prefix that must end with a
 * slash or be empty.
 */
package kz.zalvafen.gamification.offers.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.gamification.offers.impl.data.model.ConnectOfferApiModelRequest
import kz.zalvafen.gamification.offers.impl.data.model.ConnectedOfferApiModel
import kz.zalvafen.gamification.offers.impl.data.model.ConnectedPromocodeApiModel
import kz.zalvafen.gamification.offers.impl.data.model.GetOfferDetailsApiModel
import kz.zalvafen.gamification.offers.impl.data.model.GetOffersApiModel
import kz.zalvafen.gamification.offers.impl.data.model.SpendStatusRequest
import kz.zalvafen.gamification.offers.impl.data.model.offer.history.GetOffersHistoryApiModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface OffersNetworkDataSource {
    /**
     * encoded = true keeps the slash in the prefix unescaped, so "talrevia/" gives
     * talrevia/for-you/v2 and an empty prefix gives for-you/v2.
     */
    @GET("{operator}for-you/v2")
    suspend fun getOffers(
        @Path("operator", encoded = true) operator: String,
        @Query("subscriberId") subscriberId: String
    ): DataApiModel<GetOffersApiModel>

    /**
     * A null screen leaves the query parameter out.
     */
    @GET("{operator}for-you/v1/offers/{offerId}")
    suspend fun getOfferDetails(
        @Path("operator", encoded = true) operator: String,
        @Path("offerId") offersId: Int,
        @Query("screen") screen: String?
    ): DataApiModel<GetOfferDetailsApiModel>

    @POST("{operator}for-you/v1/offers/connect")
    suspend fun connectOffer(
        @Path("operator", encoded = true) operator: String,
        @Body body: ConnectOfferApiModelRequest
    ): Response<ConnectedOfferApiModel>

    /**
     * The subscriber id goes in a header here, while getOffers sends it as a query parameter.
     */
    @GET("{operator}for-you/v1/offers/history")
    suspend fun getOffersHistory(
        @Path("operator", encoded = true) operator: String,
        @Header("X-Customer-Requested-Subscriber-Id") subscriberId: String,
        @Query("type") type: String?,
    ): DataApiModel<GetOffersHistoryApiModel>

    /**
     * Same path and body as connectOffer, but the response is read as a DataApiModel with a
     * promocode instead of a raw Response.
     */
    @POST("{operator}for-you/v1/offers/connect")
    suspend fun connectPromocode(
        @Path("operator", encoded = true) operator: String,
        @Body body: ConnectOfferApiModelRequest
    ): DataApiModel<ConnectedPromocodeApiModel>

    /**
     * Has no operator prefix, so the path is the same for every operator; the body is Unit, so
     * only the status carries information.
     */
    @POST("loyalty/api/v1/spend-status")
    suspend fun spendStatus(
        @Body body: SpendStatusRequest
    ): Response<Unit>
}

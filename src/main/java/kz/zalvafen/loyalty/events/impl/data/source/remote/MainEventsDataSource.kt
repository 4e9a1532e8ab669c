/*
 * Declares the Retrofit GET endpoints of the discounts API, each placed under an operator path
 * segment and returning its payload wrapped in a DataApiModel envelope. Every call is a suspend
 * function, so it must be invoked from a coroutine.
 */
package kz.zalvafen.loyalty.events.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.loyalty.events.impl.data.model.EventApiModel
import kz.zalvafen.loyalty.events.impl.data.model.EventDetailApiModel
import kz.zalvafen.loyalty.events.impl.data.model.EventPartnerInfoApiModel
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface MainEventsDataSource {

    @GET("/apigw/{operator}/api/v1/discounts")
    suspend fun getEvents(
        @Path("operator") operator: String,
        @Query("visibility") visibility: String?,
        @Query("longitude") longitude: Double?,
        @Query("latitude") latitude: Double?
    ): DataApiModel<List<EventApiModel>>

    @GET("/apigw/{operator}/api/v1/discounts/{eventCode}")
    suspend fun getEventDetailInfo(
        @Path("operator") operator: String,
        @Path("eventCode") eventCode: String?
    ): DataApiModel<EventDetailApiModel>

    @GET("/apigw/{operator}/api/v1/discounts/{eventCode}/promocode/{partnercode}")
    suspend fun getEventPartnerInfo(
        @Path("operator") operator: String,
        @Path("eventCode") eventCode: String?,
        @Path("partnercode") partnerCode: String?,
        @Query("isPromocodeTaken") isPromocodeTaken: Boolean,
        @Query("id") promocodeId: String?
    ): DataApiModel<EventPartnerInfoApiModel>

}

/*
 * Declares the car-lead backend endpoints as Retrofit suspend calls, each returning its payload
 * inside a DataApiModel whose inner value may be null. Two calls read catalogue data, one creates
 * a lead, and three act on an existing lead named by its leadId path segment.
 */
package kz.zalvafen.mfs.credit.car.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.mfs.credit.car.impl.data.model.CarModelsApiModel
import kz.zalvafen.mfs.credit.car.impl.data.model.CarOrderPageApiModel
import kz.zalvafen.mfs.credit.car.impl.data.model.CarResultPageApiModel
import kz.zalvafen.mfs.credit.car.impl.data.model.ConfirmOtpRequestApiModel
import kz.zalvafen.mfs.credit.car.impl.data.model.CreateLeadRequestApiModel
import kz.zalvafen.mfs.credit.car.impl.data.model.LeadApiModel
import kz.zalvafen.mfs.credit.car.impl.data.model.MainPageApiModel
import kz.zalvafen.mfs.credit.car.impl.data.model.RetryAfterApiModel
import kz.zalvafen.mfs.credit.car.impl.data.model.SendOtpRequestApiModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

internal interface CreditCarNetworkDataSource {

    @GET("mfs/car-lead/v1/main")
    suspend fun getMainPage(): DataApiModel<MainPageApiModel?>

    /**
     * brandId is placed into the path as given, and Retrofit URL-encodes it by default.
     */
    @GET("mfs/car-lead/v1/brands/{brandId}/models")
    suspend fun getModels(
        @Path("brandId") brandId: String,
    ): DataApiModel<CarModelsApiModel?>

    /**
     * Posts the request model as the body, and the reply carries the created lead as a
     * LeadApiModel.
     */
    @POST("mfs/car-lead/v1/leads")
    suspend fun createLead(
        @Body requestBody: CreateLeadRequestApiModel,
    ): DataApiModel<LeadApiModel?>

    @GET("mfs/car-lead/v1/leads/{leadId}")
    suspend fun getOrderPage(
        @Path("leadId") leadId: String,
    ): DataApiModel<CarOrderPageApiModel?>

    /**
     * Uses the same path as getOrderPage, so only the HTTP method (POST versus GET) separates the
     * two routes. The reply holds a retry-after value.
     */
    @POST("mfs/car-lead/v1/leads/{leadId}")
    suspend fun sendOtp(
        @Path("leadId") leadId: String,
        @Body requestBody: SendOtpRequestApiModel,
    ): DataApiModel<RetryAfterApiModel?>

    /**
     * Posts the confirmation body for the lead, and the reply carries the result page, which may
     * be null inside the wrapper.
     */
    @POST("mfs/car-lead/v1/leads/{leadId}/confirm")
    suspend fun confirmOtp(
        @Path("leadId") leadId: String,
        @Body requestBody: ConfirmOtpRequestApiModel,
    ): DataApiModel<CarResultPageApiModel?>
}

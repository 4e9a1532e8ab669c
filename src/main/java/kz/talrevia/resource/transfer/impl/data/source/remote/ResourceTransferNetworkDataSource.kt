/*
 * Declares the Retrofit endpoints for resource transfers: reading conditions, banner and page
 * info, fetching history for a date range, submitting a transfer and cancelling one. Every call is
 * a suspend function, so callers must invoke it from a coroutine. Every call except cancel returns
 * its payload wrapped in DataApiModel.
 */
package kz.talrevia.resource.transfer.impl.data.source.remote

import kz.talrevia.resource.transfer.impl.data.model.conditions.ResourceTransferConditionsApiModel
import kz.talrevia.resource.transfer.impl.data.model.history.ResourceTransferHistoryApiModel
import kz.talrevia.resource.transfer.impl.data.model.success.CancelCodeApiModelRequest
import kz.talrevia.resource.transfer.impl.data.model.success.ResourceTransferSuccessPageApiModel
import kz.talrevia.resource.transfer.impl.data.model.transfer.ResourceTransferBannerApiModel
import kz.talrevia.resource.transfer.impl.data.model.transfer.ResourceTransferPageInfoApiModel
import kz.talrevia.resource.transfer.impl.data.model.transfer.ResourceTransferRequestApiModel
import kz.zalvafen.core.api.model.DataApiModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Query

interface ResourceTransferNetworkDataSource {

    @GET("v2/service/gift/info")
    suspend fun getConditions(): DataApiModel<ResourceTransferConditionsApiModel>

    /**
     * Both dates are sent as plain query strings, and no format is checked here, so callers must
     * supply whatever format the server expects.
     */
    @GET("v3/service/gift/history")
    suspend fun getHistory(
        @Query("startDate")
        startDate: String,
        @Query("endDate")
        endDate: String
    ): DataApiModel<ResourceTransferHistoryApiModel>

    /**
     * The request model becomes the POST body through whichever converter the Retrofit instance is
     * built with.
     */
    @POST("v3/service/gift/give")
    suspend fun transferResource(
        @Body
        params: ResourceTransferRequestApiModel
    ): DataApiModel<ResourceTransferSuccessPageApiModel>

    @GET("v1/talrevia-content/banners/transfer")
    suspend fun getResourceTransferBanner(): DataApiModel<ResourceTransferBannerApiModel>

    @GET("v4/service/gift/donor/info")
    suspend fun getTransferPageInfo(): DataApiModel<ResourceTransferPageInfoApiModel>

    @HTTP(method = "DELETE", path = "v2/service/gift/cancel", hasBody = true)
    suspend fun cancelTransfer(@Body body: CancelCodeApiModelRequest)
}

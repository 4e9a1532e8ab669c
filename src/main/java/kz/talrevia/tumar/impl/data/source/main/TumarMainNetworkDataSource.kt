/*
 * Retrofit declarations for the main safe-internet calls. These read details for a msisdn, switch
 * a filter category through a PUT body, suspend or activate the subscription, and read statistics
 * for the banner. Each is a suspend function whose response arrives in a DataApiModel wrapper.
 * Paths carry different version prefixes per endpoint.
 */
package kz.talrevia.tumar.impl.data.source.main

import kz.talrevia.tumar.impl.data.model.banner.TumarStatisticsApiModel
import kz.talrevia.tumar.impl.data.model.details.TumarDetailsApiModel
import kz.talrevia.tumar.impl.data.model.details.TumarResultApiModel
import kz.talrevia.tumar.impl.data.model.details.category.SwitchCategoryRequestApiModel
import kz.talrevia.tumar.impl.data.model.details.category.SwitchCategoryResponseApiModel
import kz.zalvafen.core.api.model.DataApiModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface TumarMainNetworkDataSource {

    @GET("safe-internet/v3/details")
    suspend fun getDetails(
        @Query("msisdn") msisdn: String
    ): DataApiModel<TumarDetailsApiModel>

    @PUT("safe-internet/v2/filter")
    suspend fun switchCategory(
        @Body body: SwitchCategoryRequestApiModel
    ): DataApiModel<SwitchCategoryResponseApiModel>

    /**
     * The msisdn string itself is the whole request body, so its wire form depends on the
     * converter Retrofit is built with.
     */
    @POST("v1/safe-internet/unplug")
    suspend fun suspendSubscription(
        @Body
        msisdn: String,
    ): DataApiModel<TumarResultApiModel>

    /**
     * Has the same body shape as suspendSubscription; only the path differs.
     */
    @POST("v1/safe-internet/plug")
    suspend fun activateSubscription(
        @Body
        msisdn: String,
    ): DataApiModel<TumarResultApiModel>

    @GET("safe-internet/v2/statistics")
    suspend fun getStatisticBanner(
    ): DataApiModel<TumarStatisticsApiModel>

}

/*
 * Declares Retrofit suspend endpoints for fetching one service's channel by code, general TV info
 * and TV instructions; every response comes wrapped in DataApiModel.
 */
package kz.zalvafen.fmc.tv.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.fmc.tv.impl.data.model.ServiceChannelApiModel
import kz.zalvafen.fmc.tv.impl.data.model.TvInfoApiModel
import kz.zalvafen.fmc.tv.impl.data.model.TvInstructionsApiModel
import retrofit2.http.GET
import retrofit2.http.Path

interface FwaTvNetworkDataSource {

    /**
     * Retrofit substitutes serviceCode into the {serviceCode} path segment, URL-encoding it by
     * default.
     */
    @GET("v1/talrevia/television/services/{serviceCode}")
    suspend fun getTvChannel(
        @Path("serviceCode") serviceCode: String
    ): DataApiModel<ServiceChannelApiModel>

    @GET("v2/talrevia/television/info")
    suspend fun getTvInfo(): DataApiModel<TvInfoApiModel>

    @GET("v1/talrevia/television/instructions")
    suspend fun getTvInstructions(): DataApiModel<TvInstructionsApiModel>
}

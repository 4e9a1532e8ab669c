/*
 * Declares the Retrofit endpoints that read the daily pack and connect, reconnect or disconnect
 * it. Retrofit builds the implementation from these annotations, and each suspend call returns its
 * parsed body wrapped in DataApiModel.
 */
package kz.talrevia.daily.pack.impl.data.source.remote

import kz.talrevia.daily.pack.impl.data.model.DailyPackInfoApiModel
import kz.talrevia.daily.pack.impl.data.model.MessageApiModel
import kz.talrevia.daily.pack.impl.data.model.success.DailyPackSuccessPageApiModel
import kz.zalvafen.core.api.model.DataApiModel
import retrofit2.http.GET
import retrofit2.http.POST

interface DailyPackNetworkDataSource {

    @GET("v2/talrevia/tariff/daily-pack")
    suspend fun getDailyPackInfo(): DataApiModel<DailyPackInfoApiModel>

    @POST("v2/talrevia/tariff/daily-pack/reconnect")
    suspend fun reconnectDailyPack(): DataApiModel<MessageApiModel>

    /**
     * Unlike reconnect and disconnect, which answer with a plain message model, connect answers
     * with a success page model.
     */
    @POST("v3/talrevia/tariff/daily-pack/connect")
    suspend fun connectDailyPack(): DataApiModel<DailyPackSuccessPageApiModel>

    @POST("v2/talrevia/tariff/daily-pack/disconnect")
    suspend fun disconnectDailyPack(): DataApiModel<MessageApiModel>
}

/*
 * Declares a second Retrofit contract for tariff data, with each query keyed by msisdn. Every
 * method returns Response<T>, so a non-2xx status does not throw: callers must check isSuccessful
 * before reading body(), which is null on failure.
 */
package kz.evtedor.talrevia.network

import kz.evtedor.talrevia.ui.authorized.data.models.MessageApiModel
import kz.evtedor.talrevia.ui.authorized.data.models.tariff.MyTariffDataApiModel
import kz.evtedor.talrevia.ui.authorized.data.models.tariff.MyTariffInfoApiModel
import kz.evtedor.talrevia.ui.authorized.data.models.tariff.MyTariffPackagesDataApiModel
import kz.evtedor.talrevia.ui.authorized.data.models.tariff.ReactivateTariffApiModelRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MyTariffNetworkDataSource {
    @GET("v1/tariff/info")
    suspend fun getTariffInfo(@Query("msisdn")msisdn: String): Response<MyTariffInfoApiModel>

    @GET("v1/user/resources")
    suspend fun getTariffResources(@Query("msisdn")msisdn: String): Response<MyTariffDataApiModel>

    @GET("v1/user/profile/v2/packages")
    suspend fun getTariffPackages(@Query("msisdn")msisdn: String): Response<MyTariffPackagesDataApiModel>

    /**
     * Posts to the same reconnect path as ApiService.reactivateTariff, but with a
     * ReactivateTariffApiModelRequest body.
     */
    @POST("v1/tariff/reconnect")
    suspend fun reactivateTariff(@Body body: ReactivateTariffApiModelRequest): Response<MessageApiModel>


}

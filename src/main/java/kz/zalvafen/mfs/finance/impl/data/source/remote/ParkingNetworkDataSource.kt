package kz.zalvafen.mfs.finance.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.mfs.finance.impl.data.model.parking.NearestParkingApiModel
import kz.zalvafen.mfs.finance.impl.data.model.parking.TemplateApiModel

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * API оплаты парковочных услуг
 */
internal interface ParkingNetworkDataSource {

    /**
     * Получить ближайшие парковки
     *
     * @param longitude долгота
     * @param latitude широта
     * @param zoneNumber номер зоны парковки
     */
    @GET("mfs/payments/v1/parkings")
    suspend fun getNearestParkings(
        @Query("longitude") longitude: Double?,
        @Query("latitude") latitude: Double?,
        @Query("zoneNumber") zoneNumber: String?
    ): DataApiModel<NearestParkingApiModel>

    /**
     * Получить шаблоны оплаты парковочных услуг
     */
    @GET("mfs/contents/v1/payments/services/{code}/templates")
    suspend fun getTemplate(@Path("code") serviceCode: String): DataApiModel<TemplateApiModel>
}

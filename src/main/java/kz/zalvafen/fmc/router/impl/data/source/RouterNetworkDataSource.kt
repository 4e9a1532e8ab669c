/*
 * Retrofit endpoints that fetch router entrance-page content and bind a Wi-Fi router to a phone
 * number, with both responses wrapped in DataApiModel.
 */
package kz.zalvafen.fmc.router.impl.data.source

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.fmc.router.impl.data.model.BindingRouterApiModelRequest
import kz.zalvafen.fmc.router.impl.data.model.BindingRouterResultApiModel
import kz.zalvafen.fmc.router.impl.data.model.EntranceInfoApiModel

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * **Роутер: сеть** — привязка MBB к номеру; экран входа.
 */
internal interface RouterNetworkDataSource {

    /**
     * mbbModel is nullable, and Retrofit leaves out a query parameter whose value is null, so the
     * request may carry only type.
     */
    @GET("v1/talrevia-content/router")
    suspend fun getEntrancePageInfo(
        @Query("type") type: String,
        @Query("mbbModel") mbbModel: String?,
    ): DataApiModel<EntranceInfoApiModel>

    /** Привязка Wi-Fi роутера к номеру телефона. */
    @POST("v1/user/multiuser/router")
    suspend fun bindWifiRouterToPhone(
        @Body body: BindingRouterApiModelRequest,
    ): DataApiModel<BindingRouterResultApiModel>
}

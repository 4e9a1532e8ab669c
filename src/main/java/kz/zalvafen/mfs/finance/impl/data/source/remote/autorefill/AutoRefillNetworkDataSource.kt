package kz.zalvafen.mfs.finance.impl.data.source.remote.autorefill

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.mfs.common.data.model.success.SuccessDataApiModel
import kz.zalvafen.mfs.finance.impl.data.model.refill.autorefill.AutoRefillMainPageApiModel
import kz.zalvafen.mfs.finance.impl.data.model.refill.autorefill.AutoRefillServicesApiModel
import kz.zalvafen.mfs.finance.impl.data.model.refill.autorefill.AutoRefillSetupApiModel
import kz.zalvafen.mfs.finance.impl.data.model.refill.service.DeleteServiceRefillApiModel

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * API управления услугой автопополнения
 */
interface AutoRefillNetworkDataSource {

    /**
     * Загружает главный экран
     * автопополнения
     */
    @GET("/apigw/v1/autopay/main-page")
    suspend fun getAutoRefillMainPage(): DataApiModel<AutoRefillMainPageApiModel>

    /**
     * получить реквизиты
     * автопополнения на включение
     * или редактирование
     * @param id идентификатор автопополнения
     * @param type тип запроса
     */
    @GET("/apigw/v1/autopay/item")
    suspend fun getAutoRefillSetup(
        @Query("id") id: String,
        @Query("type") type: String = "edit"
    ): DataApiModel<AutoRefillSetupApiModel>

    /**
     * получить услуги автопополнения
     * @param id идентификатор автопополнения
     * @param type тип запроса
     */
    @GET("/apigw/v1/autopay/item")
    suspend fun getAutoRefillServices(
        @Query("id") id: String,
        @Query("type") type: String = "edit"
    ): DataApiModel<AutoRefillServicesApiModel>

    /**
     * Удалить услуги
     * автопополнения
     * @param subscriptionId идентификатор подписки автопополнения
     */
    @DELETE("/apigw/v1/autopay/subscription-services/{subscriptionId}")
    suspend fun deleteServicesAutoRefill(
        @Path("subscriptionId") subscriptionId: String
    ): DataApiModel<DeleteServiceRefillApiModel>

    /**
     * Сохранить изменения услуги
     * @param params данные услуги в запросе
     */
    @POST("/apigw/v1/autopay/subscriptions/edit")
    suspend fun saveAutoRefill(@Body params: AutoRefillRequestApiModel): Response<Unit>

    /**
     * Сохранить изменения услуг
     * автопополнения
     * @param params данные услуг в запросе
     */
    @POST("/apigw/v1/autopay/subscription-services")
    suspend fun saveServicesChanges(
        @Body params: AutoRefillServicesRequestApiModel
    ): Response<Unit>

    /**
     * Подключить услугу
     * автопополнения
     * @param params данные услуги в запросе
     */
    @POST("/apigw/v2/autopay/subscriptions")
    suspend fun createAutoRefill(
        @Body params: AutoRefillRequestApiModel
    ): DataApiModel<SuccessDataApiModel>
}

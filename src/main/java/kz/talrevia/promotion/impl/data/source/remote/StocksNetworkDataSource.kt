/*
 * Declares the Retrofit endpoints for promotions: a GET that loads the promotion data and a POST
 * that sends an acceptance body.
 */
package kz.talrevia.promotion.impl.data.source.remote

import kz.talrevia.core.api.model.MessageApiModel
import kz.talrevia.promotion.impl.data.model.AcceptStockApiModel
import kz.talrevia.promotion.impl.data.model.PromotionDataApiModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

internal interface StocksNetworkDataSource {

    /**
     * Paths are relative and resolve against the base URL of the Retrofit instance that creates
     * this interface.
     */
    @GET("v1/aux/promotion-mvivo")
    suspend fun getStocks(): PromotionDataApiModel

    @POST("v1/aux/promotion")
    suspend fun acceptStock(@Body body: AcceptStockApiModel): MessageApiModel
}

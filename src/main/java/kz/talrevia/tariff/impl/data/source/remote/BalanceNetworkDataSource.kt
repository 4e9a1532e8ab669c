/*
 * Retrofit suspend GET for the tariff balance; the relative path is resolved against the client's
 * base URL.
 */
package kz.talrevia.tariff.impl.data.source.remote

import kz.talrevia.tariff.impl.data.model.BalanceApiModel
import kz.zalvafen.core.api.model.DataApiModel
import retrofit2.http.GET

interface BalanceNetworkDataSource {
    @GET("v1/tariff/balance")
    suspend fun getBalance(): DataApiModel<BalanceApiModel>
}

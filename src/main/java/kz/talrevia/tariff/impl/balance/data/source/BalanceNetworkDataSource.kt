/*
 * Declares a Retrofit suspend GET call that fetches the tariff balance, wrapped in DataApiModel
 * with a nullable payload.
 */
package kz.talrevia.tariff.impl.balance.data.source

import kz.talrevia.tariff.impl.balance.data.model.BalanceApiModel
import kz.zalvafen.core.api.model.DataApiModel
import retrofit2.http.GET

interface BalanceNetworkDataSource {
    @GET("v1/tariff/balance")
    suspend fun getBalance(): DataApiModel<BalanceApiModel?>
}

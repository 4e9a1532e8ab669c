/*
 * Retrofit endpoint for the balance: a suspending GET whose body comes wrapped in DataApiModel and
 * may be null.
 */
package kz.zalvafen.mfs.balance.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.mfs.balance.impl.data.model.BalanceApiModel

import retrofit2.http.GET

interface BalanceDataSource {

    @GET("mfs-transfers/balances")
    suspend fun getBalance(): DataApiModel<BalanceApiModel>?
}

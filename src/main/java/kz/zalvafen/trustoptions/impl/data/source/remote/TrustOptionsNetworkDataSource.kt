/*
 * Declares a suspending Retrofit GET that fetches trust payment options, returned wrapped in a
 * DataApiModel envelope.
 */
package kz.zalvafen.trustoptions.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.trustoptions.impl.data.model.TrustOptionsResponseApiModel
import retrofit2.http.GET

internal interface TrustOptionsNetworkDataSource {

    @GET("mfs/trust-payments/options")
    suspend fun getTrustOptions(
    ): DataApiModel<TrustOptionsResponseApiModel>
}

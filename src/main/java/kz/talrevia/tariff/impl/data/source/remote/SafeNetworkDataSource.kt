/*
 * Retrofit suspend GET that returns safe details wrapped in DataApiModel and takes no arguments.
 */
package kz.talrevia.tariff.impl.data.source.remote

import kz.talrevia.tariff.impl.data.model.SafeDetailsApiModel
import kz.zalvafen.core.api.model.DataApiModel
import retrofit2.http.GET

interface SafeNetworkDataSource {
    @GET("v2/talrevia/tariff/safe")
    suspend fun getSafeDetails(): DataApiModel<SafeDetailsApiModel>
}

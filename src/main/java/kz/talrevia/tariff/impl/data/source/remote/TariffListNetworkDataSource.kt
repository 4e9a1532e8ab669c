/*
 * Retrofit suspend GET of available tariffs; here the version segment follows the path prefix, and
 * the payload may be null.
 */
package kz.talrevia.tariff.impl.data.source.remote

import kz.talrevia.tariff.impl.data.model.AvailableTariffsApiModel
import kz.zalvafen.core.api.model.DataApiModel
import retrofit2.http.GET

interface TariffListNetworkDataSource {
    @GET("talrevia/tariff/v4/available")
    suspend fun getAvailableTariffs(): DataApiModel<AvailableTariffsApiModel?>
}

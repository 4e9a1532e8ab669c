/*
 * Retrofit suspend POST that sends a tariff change request body, serialized by the configured
 * converter, and returns the success page data.
 */
package kz.talrevia.tariff.impl.data.source.remote

import kz.talrevia.tariff.impl.data.model.TariffConnectionApiModelRequest
import kz.talrevia.tariff.impl.data.model.success.TariffSuccessPageApiModel
import kz.zalvafen.core.api.model.DataApiModel
import retrofit2.http.Body
import retrofit2.http.POST

interface TariffConnectionNetworkDataSource {
    @POST("v2/talrevia/tariff/change")
    suspend fun connect(@Body body: TariffConnectionApiModelRequest): DataApiModel<TariffSuccessPageApiModel>
}

/*
 * Retrofit suspend POST to the v3 reconnect path; the request body is serialized by the configured
 * converter, and the call returns the same success page model used for tariff changes.
 */
package kz.talrevia.tariff.impl.data.source.remote

import kz.talrevia.tariff.impl.data.model.TariffReconnectionApiModelRequest
import kz.talrevia.tariff.impl.data.model.success.TariffSuccessPageApiModel
import kz.zalvafen.core.api.model.DataApiModel
import retrofit2.http.Body
import retrofit2.http.POST

interface TariffReconnectionNetworkDataSource {
    @POST("v3/talrevia/tariff/reconnect")
    suspend fun reconnect(@Body body: TariffReconnectionApiModelRequest): DataApiModel<TariffSuccessPageApiModel>
}

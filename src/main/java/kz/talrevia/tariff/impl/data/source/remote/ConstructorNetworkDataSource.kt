/*
 * Retrofit suspend GET of constructor content for one tariff id; the payload type parameter is
 * nullable, so the content may be absent.
 */
package kz.talrevia.tariff.impl.data.source.remote

import kz.talrevia.tariff.impl.data.model.ConstructorPageApiModel
import kz.zalvafen.core.api.model.DataApiModel
import retrofit2.http.GET
import retrofit2.http.Path

interface ConstructorNetworkDataSource {
    @GET("v2/talrevia/tariff/{tariffId}/constructor-content")
    suspend fun getConstructorContent(@Path("tariffId") tariffId: String): DataApiModel<ConstructorPageApiModel?>
}

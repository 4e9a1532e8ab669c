/*
 * Declares the Retrofit endpoints for identity lookup and the identification FAQ, both wrapped in
 * a DataApiModel envelope whose data field the repositories unwrap.
 */
package kz.zalvafen.identification.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.identification.impl.data.model.IdentificationFaqApiModel
import kz.zalvafen.identification.impl.data.model.IdentityApiResponse
import retrofit2.http.GET
import retrofit2.http.Path

internal interface IdentityDataSource {

    /**
     * Nullable payload: a successful response can still carry no identity.
     */
    @GET("mfs/payments/v1/identifications/{providerCode}")
    suspend fun identify(
        @Path("providerCode") providerCode: String,
    ): DataApiModel<IdentityApiResponse?>

    @GET("mfs/contents/v1/payments/identifications/faq")
    suspend fun getIdentificationFaq(): DataApiModel<IdentificationFaqApiModel>
}

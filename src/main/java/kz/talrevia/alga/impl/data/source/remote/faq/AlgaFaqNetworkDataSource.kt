/*
 * Retrofit GET on the info path returning the FAQ payload in a DataApiModel envelope.
 */
package kz.talrevia.alga.impl.data.source.remote.faq

import kz.talrevia.alga.impl.data.model.faq.AlgaFaqApiModel
import kz.zalvafen.core.api.model.DataApiModel

import retrofit2.http.GET

internal interface AlgaFaqNetworkDataSource {

    @GET("v2/alga/info")
    suspend fun getFaq(): DataApiModel<AlgaFaqApiModel>
}

/*
 * Declares the Retrofit calls for qazyna content; each is a suspend function, so it must be called
 * from a coroutine.
 */
package kz.talrevia.qazyna.impl.data.source.remote.network

import kz.talrevia.qazyna.impl.data.model.QazynaContentApiModel
import kz.talrevia.qazyna.impl.data.model.QinoApiModel
import kz.zalvafen.core.api.model.DataApiModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST

internal interface QazynaNetworkDataSource {

    @GET("/apigw/qaz-learn/v1/qazyna")
    suspend fun getContent(): DataApiModel<QazynaContentApiModel>

    @GET("/apigw/qaz-learn/v1/qazyna/qino")
    suspend fun getQino(): DataApiModel<QinoApiModel>

    /**
     * Returns a bare Response with no body, so the caller judges success by the HTTP status, not
     * by a DataApiModel wrapper.
     */
    @POST("/apigw/qaz-learn/v1/qazyna/check")
    suspend fun check(): Response<Unit>
}

/*
 * Declares a Retrofit call that posts an assignment notice as JSON with a caller-built
 * Authorization value. It returns nothing, so the caller sees only success or a thrown error.
 */
package kz.zalvafen.auth.impl.data.source.remote

import kz.zalvafen.auth.impl.data.model.YandexAssignApiModelRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface YandexAuthNetworkDataSource {
    @Headers("Content-Type: application/json")
    @POST("api/notify/assign")
    suspend fun notifyYandexAssign(
        @Header("Authorization") auth: String,
        @Body body: YandexAssignApiModelRequest
    )
}

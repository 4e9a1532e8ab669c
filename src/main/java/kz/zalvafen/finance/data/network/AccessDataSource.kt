/*
 * Retrofit call asking the server whether a phone number has access.
 */
package kz.zalvafen.finance.data.network

import retrofit2.http.POST
import retrofit2.http.Path

interface AccessDataSource {

    @POST("mfs-checker/clients/{phoneNumber}/check")
    suspend fun hasAccess(@Path("phoneNumber") phoneNumber: String)

}

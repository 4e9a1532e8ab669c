/*
 * Declares one Retrofit call that posts a password change and returns the server's message model.
 */
package kz.zalvafen.auth.impl.data.source.remote

import kz.zalvafen.auth.impl.data.model.ChangePasswordRequestApiModel
import kz.zalvafen.auth.impl.data.model.MessageApiModel
import retrofit2.http.Body
import retrofit2.http.POST

interface PasswordNetworkDataSource {
    @POST("v1/auth/change-password")
    suspend fun changePassword(@Body params: ChangePasswordRequestApiModel): MessageApiModel
}

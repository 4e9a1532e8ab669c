/*
 * Declares a Retrofit endpoint that posts router credentials to the OAuth token path with a
 * caller-built Authorization header, sent unchanged, and returns the parsed auth model.
 */
package kz.zalvafen.fmc.router.impl.data.source

import kz.zalvafen.fmc.router.impl.data.model.RouterAuthApiModel
import kz.zalvafen.fmc.router.impl.data.model.RouterAuthApiModelRequest

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

internal interface LoginByRouterNetworkDataSource {

    @POST("v1/auth/oauth/token")
    suspend fun loginByRouterMsisdn(
        @Body body: RouterAuthApiModelRequest,
        @Header(AUTHORIZATION_HEADER) basicHeader: String,
    ): RouterAuthApiModel
}

private const val AUTHORIZATION_HEADER = "Authorization"

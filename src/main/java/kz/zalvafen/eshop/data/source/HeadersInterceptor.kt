/*
 * Adds the e-shop's fixed headers to every outgoing OkHttp request and picks the Authorization
 * value from EshopLocalDataSource. Before a token is saved it sends a fixed Basic credential;
 * after that it sends "Bearer <token>". It also sends the selected city id.
 */
package kz.zalvafen.eshop.data.source

import java.io.IOException
import okhttp3.Headers
import okhttp3.Headers.Companion.headersOf
import okhttp3.Interceptor
import okhttp3.Response

class HeadersInterceptor(
    private val eshopLocalDataSource: EshopLocalDataSource,
) : Interceptor {

    companion object {
        private const val CONTENT_TYPE = "Content-Type"
        private const val OPERATOR_TYPE = "operatorType"
        private const val CLIENT_TYPE = "clientType"
        private const val AUTHORIZATION = "Authorization"
        private const val AUTHORIZATION_TOKEN = "Basic SU9TOg=="
        private const val BEARER = "Bearer "
        private const val CITY_ID = "city"

        val headers: Headers = headersOf(
            CONTENT_TYPE, "application/json",
            OPERATOR_TYPE, "TELE2",
            CLIENT_TYPE, "MOBILE"
        )
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // headers() replaces the request's whole header set, so any header set for a single call
        // is dropped before the fixed ones are applied, such as the Content-Type on confirmOtp.
        val newRequest = chain.request().newBuilder().headers(headers)
        // The token is read on every request, so saving or clearing it takes effect from the next
        // call.
        val authToken = eshopLocalDataSource.getAuthToken()
        if (authToken == null) {
            newRequest.addHeader(AUTHORIZATION, AUTHORIZATION_TOKEN)
        } else {
            newRequest.addHeader(AUTHORIZATION, "$BEARER$authToken")
        }
        // Sends -1 when no city has been selected.
        newRequest.addHeader(CITY_ID, eshopLocalDataSource.getSelectedCityId().toString())
        return chain.proceed(newRequest.build())
    }
}

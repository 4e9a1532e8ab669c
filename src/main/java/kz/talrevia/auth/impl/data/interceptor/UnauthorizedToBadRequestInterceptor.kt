/*
 * Passes every request on unchanged and turns a 401 response into a 400, keeping its body, headers
 * and message; any other response is returned as it is.
 */
package kz.talrevia.auth.impl.data.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Изменяет код ошибки на 400, если он 401.
 */
class UnauthorizedToBadRequestInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        val requestBuilder = original.newBuilder()

        val requestShop = requestBuilder.build()
        val response = chain.proceed(requestShop)

        return if (response.code == 401) {
            // The original body object is reused, not read or copied.
            response.newBuilder().body(response.body).code(400).build()
        } else {
            response
        }

    }
}

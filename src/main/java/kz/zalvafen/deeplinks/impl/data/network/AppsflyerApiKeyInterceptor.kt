/*
 * OkHttp interceptor that rebuilds each request with an Authorization header read from the
 * ONE_LINK_API_KEY environment variable.
 */
package kz.zalvafen.deeplinks.impl.data.network

import okhttp3.Interceptor
import okhttp3.Response

internal class AppsflyerApiKeyInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        // If the variable is unset, the header is still added with an empty value.
        val authValue = System.getenv("ONE_LINK_API_KEY") ?: ""
        return chain.proceed(request.addHeader(AUTHORIZATION, authValue).build())
    }
}

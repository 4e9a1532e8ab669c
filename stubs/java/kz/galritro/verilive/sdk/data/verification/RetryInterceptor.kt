// Stand-in for the liveness SDK (kz.galritro.verilive.sdk), whose own class is not served: it repeats
// a call that failed on the network or with a server error, up to three attempts in all.
package kz.galritro.verilive.sdk.data.verification

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

internal class RetryInterceptor(private val maxAttempts: Int = 3) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var attempt = 1
        while (true) {
            try {
                val response = chain.proceed(request)
                if (response.code < 500 || attempt >= maxAttempts) return response
                response.close()
            } catch (e: IOException) {
                if (attempt >= maxAttempts) throw e
            }
            attempt++
        }
    }
}

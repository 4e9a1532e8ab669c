/*
 * Builds one shared OkHttp client when the object is first used, with a small connection pool, a
 * RetryInterceptor, retries on connection failure and 180-second timeouts.
 */
package kz.galritro.verilive.sdk.data.verification

import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient

internal object HttpClientHolder {

    /**
     * The pool keeps at most 4 idle connections, each dropped after 5 idle seconds; callTimeout
     * limits the whole call, retries included, to 180 seconds.
     */
    val client: OkHttpClient = OkHttpClient.Builder()
        .connectionPool(
            ConnectionPool(
                4,
                5,
                TimeUnit.SECONDS
            )
        )
        .retryOnConnectionFailure(true)
        .addInterceptor(RetryInterceptor())
        .connectTimeout(180, TimeUnit.SECONDS)
        .readTimeout(180, TimeUnit.SECONDS)
        .writeTimeout(180, TimeUnit.SECONDS)
        .callTimeout(180, TimeUnit.SECONDS)
        .build()
}

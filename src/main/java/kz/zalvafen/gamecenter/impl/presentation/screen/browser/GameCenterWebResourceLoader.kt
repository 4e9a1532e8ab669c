/*
 * Serves selected WebView resource requests through the injected OkHttp call factory. load checks
 * the method, scheme and host, copies the URL and headers into an OkHttp request, and runs it
 * through FirebasePerfOkHttpClient. It then turns the OkHttp response into a WebResourceResponse.
 * Every failed or ineligible step returns null, so the caller can fall back to its own loading.
 */
package kz.zalvafen.gamecenter.impl.presentation.screen.browser

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import okhttp3.Call
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Request
import okhttp3.Response

private const val DEFAULT_REASON_PHRASE = "Unknown"
private const val FIRST_REDIRECT_CODE = 300
private const val GET_METHOD = "GET"
private const val HEADER_VALUES_SEPARATOR = ", "
private const val HTTPS_SCHEME = "https"
private const val LAST_REDIRECT_CODE = 399

internal class GameCenterWebResourceLoader(
    private val callFactory: Call.Factory,
) {

    fun load(request: WebResourceRequest, host: String): WebResourceResponse? {
        // Only HTTPS GET requests to the given host are loaded here
        return if (
            request.method == GET_METHOD &&
            request.url.scheme == HTTPS_SCHEME &&
            request.url.host == host
        ) {
            val okHttpRequest = request.toOkHttpRequest() ?: return null
            val response = okHttpRequest.fetch() ?: return null
            // If conversion throws or returns null, the response is closed before returning null,
            // so its body is not left open.
            runCatching { response.toWebResourceResponse() }.getOrNull() ?: response.close().let { null }
        } else {
            null
        }
    }

    private fun WebResourceRequest.toOkHttpRequest(): Request? {
        // The builder throws on a URL or header it cannot accept; runCatching turns that into
        // null.
        return runCatching {
            Request.Builder()
                .url(url.toString())
                .headers(requestHeaders.toHeaders())
                .build()
        }.getOrNull()
    }

    private fun Request.fetch(): Response? {
        // This is a blocking call; IOException or any other failure becomes null.
        return runCatching { FirebasePerfOkHttpClient.execute(callFactory.newCall(this)) }.getOrNull()
    }

    private fun Response.toWebResourceResponse(): WebResourceResponse? {
        val responseBody = body
        // WebResourceResponse rejects status codes from 300 to 399, so those responses, and any
        // without a body, are not converted.
        if (code in FIRST_REDIRECT_CODE..LAST_REDIRECT_CODE || responseBody == null) return null

        val mediaType = responseBody.contentType()
        // Only type/subtype is kept, for example "text/html". The charset is passed separately and
        // is null when the Content-Type has none.
        val mimeType = mediaType?.let { "${it.type}/${it.subtype}" }
        val encoding = mediaType?.charset()?.name()
        // WebResourceResponse needs a non-empty reason phrase, and OkHttp can report an empty
        // message, for example over HTTP/2.
        val reasonPhrase = message.ifEmpty { DEFAULT_REASON_PHRASE }
        // Repeated headers are merged, for example two values a and b become "a, b".
        val responseHeaders = headers.names().associateWith { name ->
            headers.values(name).joinToString(separator = HEADER_VALUES_SEPARATOR)
        }

        return WebResourceResponse(
            mimeType,
            encoding,
            code,
            reasonPhrase,
            responseHeaders,
            responseBody.byteStream(),
        )
    }
}

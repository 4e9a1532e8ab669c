/*
 * Records a Firebase Performance HTTP metric around each request passing through the chain, tagged
 * with the current session and subscriber ids. The metric gets the request size before it starts,
 * then the response size, content type and status after proceed, and it is stopped in a finally
 * block. The two contentLengthOrNull overloads turn OkHttp's unknown length into null, so no size
 * is reported in that case.
 */
package kz.zalvafen.auth.impl.data.interceptor

import com.google.firebase.perf.FirebasePerformance
import kz.zalvafen.core.domain.repository.UserCredentialsRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody

class PerformanceInterceptor(
    private val firebasePerformance: FirebasePerformance,
    private val userCredentialsRepository: UserCredentialsRepository,
    private val userSessionRepository: UserSessionRepository
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val httpMetric = firebasePerformance.newHttpMetric(
            request.url.toString(),
            request.method
        )

        val subscriberId = userSessionRepository.getSubscriberId()
        val sessionId = userCredentialsRepository.getSession()

        // session_id is attached only when the credentials repository returns a session, and
        // subscriber_id only when the id is non-empty.
        sessionId?.let { httpMetric.putAttribute("session_id", sessionId) }

        if (subscriberId.isNotEmpty()) {
            httpMetric.putAttribute("subscriber_id", subscriberId)
        }

        contentLengthOrNull(request.body)?.let { httpMetric.setRequestPayloadSize(it) }
        // Started after the attributes and request size are set, so the timed span covers only
        // proceed and the response handling.
        httpMetric.start()

        try {
            val response = chain.proceed(request)

            contentLengthOrNull(response.body)?.let { httpMetric.setResponsePayloadSize(it) }
            response.body?.contentType()?.toString()?.let { httpMetric.setResponseContentType(it) }

            httpMetric.setHttpResponseCode(response.code)
            return response
        } finally {
            httpMetric.stop()
        }
    }

    private fun contentLengthOrNull(requestBody: RequestBody?): Long? {
        return requestBody?.let {
            val contentLength = it.contentLength()
            // OkHttp returns -1 when the length is unknown, for example for a streamed body; that
            // maps to null and the payload size is left unset.
            if (contentLength >= 0) {
                contentLength
            } else {
                null
            }
        }
    }

    /**
     * Applies the same rule to response bodies; a separate overload is needed because ResponseBody
     * and RequestBody share no supertype that declares contentLength().
     */
    private fun contentLengthOrNull(responseBody: ResponseBody?): Long? {
        return responseBody?.let {
            val contentLength = it.contentLength()
            if (contentLength >= 0) {
                contentLength
            } else {
                null
            }
        }
    }
}

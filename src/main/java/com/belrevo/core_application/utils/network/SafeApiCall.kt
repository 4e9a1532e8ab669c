package com.belrevo.core_application.utils.network

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.data.network.networkPrinter.NetworkErrorHttpPrinter
import kotlinx.coroutines.CancellationException
import org.json.JSONObject
import retrofit2.HttpException
import java.io.IOException

/**
 * Runs one API call and wraps its outcome: the body as Success, or an Error carrying the message of
 * the error body (read by errorModel when it gives a string, else the body's "message" field).
 */
suspend fun <T> safeApiCall(apiCall: suspend () -> T): ResultApi<T> = safeApiCall(apiCall, null)

/**
 * As above, with [errorModel] turning an HTTP error body into the message. A separate overload
 * (no default) so that callers can pass the call as a trailing lambda.
 */
suspend fun <T> safeApiCall(
    apiCall: suspend () -> T,
    errorModel: NetworkErrorHttpPrinter<*>?
): ResultApi<T> = try {
    ResultApi.Success(apiCall())
} catch (e: CancellationException) {
    throw e
} catch (e: HttpException) {
    val body = try {
        e.response()?.errorBody()?.string()
    } catch (ignored: IOException) {
        null
    }
    val printed = errorModel?.print(body, e.message())
    val message = (printed as? String)?.takeIf { it.isNotEmpty() }
        ?: messageOf(body)
        ?: e.message()
    ResultApi.Error(message, e.code())
} catch (e: Exception) {
    ResultApi.Error(e.message)
}

private fun messageOf(body: String?): String? = try {
    body?.let { JSONObject(it).optString("message").takeIf { message -> message.isNotEmpty() } }
} catch (e: Exception) {
    null
}

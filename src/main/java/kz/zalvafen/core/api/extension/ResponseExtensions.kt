package kz.zalvafen.core.api.extension

import retrofit2.HttpException
import retrofit2.Response

/**
 * The body of a successful response, which may be null (e.g. for 204). An unsuccessful response
 * throws HttpException.
 */
fun <T> Response<T>.getBodyNullOrThrow(): T? {
    if (!isSuccessful) {
        throw HttpException(this)
    }
    return body()
}

/**
 * The body of a successful response. An unsuccessful response throws HttpException, a successful
 * one without a body throws IllegalStateException.
 */
fun <T> Response<T>.getBodyOrThrow(): T =
    getBodyNullOrThrow() ?: throw IllegalStateException("Response body is null")

/**
 * Turns the response into a result: onSuccess gets the body of a successful response, onFailure
 * gets the unsuccessful response itself (to read its error body).
 */
inline fun <T, R> Response<T>.map(
    onSuccess: (T) -> R,
    onFailure: (Response<T>) -> R,
): R =
    if (isSuccessful) {
        // A successful response may carry no body; the value is passed on as it is.
        @Suppress("UNCHECKED_CAST")
        onSuccess(body() as T)
    } else {
        onFailure(this)
    }

/*
 * Converts failed API calls into Tumar-specific exceptions. A throwable is replaced only when it
 * is an HTTP 400 whose JSON error body parses and carries one of the two codes below. Every other
 * throwable, status or code is returned unchanged, so callers can always use the result in place
 * of the input.
 */
package kz.talrevia.tumar.impl.data.handler

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kz.talrevia.core.api.ApiErrorHandler
import kz.talrevia.core.api.model.ResponseErrorApiModel
import kz.talrevia.tumar.impl.domain.exception.TumarDetailsApiErrorException
import kz.talrevia.tumar.impl.domain.exception.TumarNotPluggedApiErrorException
import retrofit2.HttpException
import java.net.HttpURLConnection

/**
 * These two codes are compared with the `code` field of the parsed error body, and each one
 * selects a different exception type.
 */
private const val ERROR_CODE_TUMAR_NO_DETAILS = "SI106"
private const val ERROR_CODE_TUMAR_SERVICE_NOT_PLUGGED = "SI100"

internal class TumarApiErrorHandler : ApiErrorHandler {

    override fun handle(throwable: Throwable): Throwable {
        when (throwable) {
            is HttpException -> {
                when (throwable.code()) {
                    // Only a 400 response gets its body read. Any other HTTP status skips the
                    // `when` and reaches the final return.
                    HttpURLConnection.HTTP_BAD_REQUEST -> {
                        val gson = Gson()
                        val type = object : TypeToken<ResponseErrorApiModel>() {}.type
                        // Clone the buffer so the error body stays readable for other consumers
                        val buffer = throwable.response()?.errorBody()?.source()?.buffer?.clone()
                        // `use` closes the reader opened on the cloned buffer. A missing body
                        // gives a null reader and a null `response`.
                        val response = buffer?.inputStream()?.bufferedReader().use { it?.readText() }

                        // If the body is absent, cannot be parsed, or parses to null, the original
                        // `HttpException` is returned as is.
                        val body = runCatching { gson.fromJson<ResponseErrorApiModel?>(response, type) }.getOrNull() ?: return throwable

                        return when (body.code) {
                            ERROR_CODE_TUMAR_NO_DETAILS -> {
                                // Each nested field is read through safe calls, so a missing
                                // `data` or `action` gives null fields instead of failing.
                                TumarDetailsApiErrorException(
                                    message = body.message,
                                    subtitle = body.data?.subtitle,
                                    icon = body.data?.icon,
                                    actionText = body.data?.action?.text,
                                    actionCode = body.data?.action?.code
                                )
                            }
                            ERROR_CODE_TUMAR_SERVICE_NOT_PLUGGED -> {
                                TumarNotPluggedApiErrorException(
                                    message = body.message,
                                )
                            }
                            else -> throwable
                        }
                    }
                }
            }
        }

        // This return is reached for non-HTTP throwables and for HTTP codes other than 400.
        return throwable
    }
}

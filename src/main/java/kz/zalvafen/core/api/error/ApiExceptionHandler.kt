/*
 * Pulls a parsed ApiErrorBody out of a failed Retrofit Response and turns it into either a message
 * string or a domain ApiError, with fixed fallbacks when nothing can be parsed.
 */
package kz.zalvafen.core.api.error

import com.google.gson.Gson
import kz.zalvafen.core.api.model.ApiErrorBody
import kz.zalvafen.core.domain.error.ApiError
import kz.zalvafen.core.domain.error.ApiErrorCode
import kz.zalvafen.core.domain.error.BaseError
import retrofit2.Response

private const val UNKNOWN_SERVER_ERROR = "unknown_server_error"

@Deprecated("Use launcher from viewModel")
class ApiExceptionHandler(
    val gson: Gson,
) {
    fun <T> handleError(response: Response<T>): ApiErrorBody? {
        if (response.isSuccessful) {
            return null
        }

        var apiErrorBody: ApiErrorBody? = null

        // Reading charStream consumes the body, so a second call on the same response finds
        // nothing to parse and returns null.
        response.errorBody()?.let { errorBody ->
            try {
                apiErrorBody = gson.fromJson(
                    /* json = */ errorBody.charStream(),
                    /* classOfT = */ ApiErrorBody::class.java,
                )
            } catch (e: Exception) {
                //no-op
            }
        }

        return apiErrorBody
    }

    /**
     * Возвращает сообщение ошибки из тела ответа или ключ ошибки по умолчанию
     */
    fun getValidationErrorOrDefault(response: Response<*>): String {
        return handleError(response)?.message ?: getDefaultError()
    }

    /**
     * Возвращает ошибку из тела ответа или ApiErrorCode.UNEXPECTED
     */
    fun getValidationError(response: Response<*>): BaseError {
        // A parsed body whose fields are null still yields an ApiError with a null code and
        // message; UNEXPECTED is used only when the response succeeded, had no error body or
        // failed to parse.
        return handleError(response)?.let { errorBody ->
            ApiError(
                backendErrorCode = errorBody.code,
                message = errorBody.message,
            )
        } ?: ApiError(ApiErrorCode.UNEXPECTED)
    }

    private fun getDefaultError(): String {
        return UNKNOWN_SERVER_ERROR
    }
}

/*
 * Turns a throwable into the one to surface: an HTTP 400 whose parsed body has code OR222 or CL109
 * becomes a domain exception; anything else returns unchanged.
 */
package kz.zalvafen.mobile.number.impl.data

import kz.zalvafen.mobile.number.api.domain.exception.SendIINFailedException
import kz.zalvafen.mobile.number.api.domain.exception.UserVerificationFailedException
import retrofit2.HttpException

private const val ERROR_CODE_OR222 = "OR222"
private const val ERROR_CODE_CL109 = "CL109"

class ApiErrorHandler(
    private val errorResponseParser: ErrorResponseParser,
) {
    fun handle(throwable: Throwable) = when (throwable) {
        is HttpException -> handleHttpException(throwable)
        else -> throwable
    }

    private fun handleHttpException(throwable: HttpException) = when (throwable.code()) {
        400 -> handleBadRequest(throwable)
        else -> throwable
    }

    private fun handleBadRequest(throwable: HttpException): Throwable {
        // An empty or non-JSON body makes parse throw this same HttpException instead of
        // returning.
        val responseErrorModel = errorResponseParser.parse(throwable)

        return when (responseErrorModel.code) {
            // Null message becomes an empty string rather than a null exception message.
            ERROR_CODE_OR222 -> UserVerificationFailedException(responseErrorModel.message.orEmpty())
            ERROR_CODE_CL109 -> SendIINFailedException(responseErrorModel.message.orEmpty(), responseErrorModel.code.orEmpty())
            else -> throwable
        }
    }
}

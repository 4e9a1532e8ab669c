package kz.zalvafen.eshop.data

import kz.zalvafen.mobile.number.api.domain.exception.UserVerificationFailedException
import retrofit2.HttpException

/**
 * File-private, so these codes are visible only within this file.
 */
private const val ERROR_CODE_CL109 = "CL109"
private const val ERROR_CODE_OR222 = "OR222"

/**
 * Turns the shop's error answers into the errors that the screens handle: a failed buyer check
 * (OR222) becomes [UserVerificationFailedException]; anything else comes back unchanged.
 */
class ApiErrorHandler(
    private val errorResponseParser: ErrorResponseParser,
) {

    fun handle(throwable: Throwable): Throwable = when (throwable) {
        is HttpException -> handleHttpException(throwable)
        else -> throwable
    }

    /**
     * Only 400 answers carry an error body with a code.
     */
    private fun handleHttpException(throwable: HttpException): Throwable = when (throwable.code()) {
        400 -> handleBadRequest(throwable)
        else -> throwable
    }

    private fun handleBadRequest(throwable: HttpException): Throwable {
        val responseErrorModel = errorResponseParser.parse(throwable) ?: return throwable
        return when (responseErrorModel.code) {
            ERROR_CODE_OR222 -> UserVerificationFailedException(responseErrorModel.message.orEmpty())
            else -> throwable
        }
    }
}

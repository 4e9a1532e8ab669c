/*
 * Turns HTTP 400 failures whose JSON body carries the insufficient-funds code into
 * InsufficientFundsForServiceException, filled from the body's message and params. handle is the
 * entry point. Non-HTTP errors, other status codes, unparsable bodies and other error codes all
 * come back as the same throwable.
 */
package kz.zalvafen.roaming.impl.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kz.zalvafen.roaming.impl.data.model.ResponseErrorApiModel
import kz.zalvafen.roaming.impl.domain.exception.InsufficientFundsForServiceException

import retrofit2.HttpException

private const val ERROR_CODE_INSUFFICIENT_FUNDS = "OS102"

class ServiceApiErrorHandler() {

    fun handle(throwable: Throwable): Throwable {
        return when (throwable) {
            is HttpException -> handleHttpException(throwable)
            else -> throwable
        }
    }

    private fun handleHttpException(throwable: HttpException): Throwable {
        return when (throwable.code()) {
            // Only 400 is inspected; a 402 or 500, for example, passes through untouched.
            400 -> handleBadRequest(throwable)
            else -> throwable
        }
    }

    private fun handleBadRequest(throwable: HttpException): Throwable {
        val gson = Gson()
        val type = object : TypeToken<ResponseErrorApiModel>() {}.type
        // Read a copy of the buffered error body so the original stays intact
        val body = throwable.response()?.errorBody()
            ?.source()?.buffer?.clone()?.inputStream()?.bufferedReader()?.use { it.readText() }
        // A null, empty or malformed body gives null, so the original exception is returned.
        val errorResponse = runCatching { gson.fromJson<ResponseErrorApiModel?>(body, type) }.getOrNull() ?: return throwable
        // params may be absent, so each field below falls back to an empty string.
        val errorParams = errorResponse.params

        // Example: a 400 body with code OS102 and no params yields an exception with the server
        // message and empty title, subtitle, button and action.
        return when (errorResponse.code) {
            ERROR_CODE_INSUFFICIENT_FUNDS -> InsufficientFundsForServiceException(
                message = errorResponse.message ?: "",
                title = errorParams?.title ?: "",
                subtitle = errorParams?.subtitle ?: "",
                button = errorParams?.button ?: "",
                action = errorParams?.action ?: ""
            )

            else -> throwable
        }
    }
}

/*
 * Translates Retrofit HTTP failures into domain exceptions. Only a 400 response whose JSON error
 * body parses and carries a known code is replaced; every other throwable is returned unchanged.
 * handle passes HttpExceptions to handleHttpException, which picks out status 400, and
 * handleBadRequest then reads the body and maps its code.
 */
package kz.talrevia.daily.pack.impl.data.error

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import kz.talrevia.account.management.api.domain.exception.ChildAccountRestrictionException
import kz.talrevia.core.api.ApiErrorHandler
import kz.talrevia.core.api.model.ResponseErrorApiModel
import kz.talrevia.service.api.domain.exception.InsufficientFundsForServiceException

import retrofit2.HttpException

class DailyPackApiErrorHandler : ApiErrorHandler {

    override fun handle(throwable: Throwable): Throwable {
        return when (throwable) {
            is HttpException -> handleHttpException(throwable)
            else -> throwable
        }
    }

    private fun handleHttpException(throwable: HttpException): Throwable {
        return when (throwable.code()) {
            400 -> handleBadRequest(throwable)
            else -> throwable
        }
    }

    private fun handleBadRequest(throwable: HttpException): Throwable {
        val gson = Gson()
        val type = object : TypeToken<ResponseErrorApiModel>() {}.type

        // Reads a copy of the buffered error body so the original stays readable
        val body = throwable.response()?.errorBody()
            ?.source()?.buffer?.clone()?.inputStream()
            ?.bufferedReader()?.use { it.readText() }

        // A null or empty body makes fromJson return null, and malformed JSON is caught, so both
        // cases fall back to the original throwable.
        val errorApiModel = try {
            gson.fromJson<ResponseErrorApiModel?>(body, type)
        } catch (e: JsonParseException) {
            null
        } ?: return throwable
        val params = errorApiModel.params

        // MA101 becomes a child-account restriction, and OS102 becomes an insufficient-funds error
        // whose missing params fields default to empty strings. Any other code keeps the
        // HttpException.
        return when (errorApiModel.code) {
            "MA101" -> ChildAccountRestrictionException(errorApiModel.message.orEmpty())
            "OS102" -> InsufficientFundsForServiceException(
                errorApiModel.message.orEmpty(),
                params?.subtitle.orEmpty(),
                params?.title.orEmpty(),
                params?.button.orEmpty()
            )

            else -> throwable
        }
    }
}

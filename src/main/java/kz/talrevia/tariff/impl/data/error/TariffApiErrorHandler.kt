/*
 * Turns failed tariff API calls into domain exceptions, or returns the original throwable when
 * nothing matches. handle passes non-HTTP throwables through unchanged and routes an HttpException
 * by status code: 400 goes to handleBadRequest, 429 to handleTooManyRequests, and every other code
 * is returned as is. Both handlers parse the error body into ResponseErrorApiModel the same way
 * before choosing what to return.
 */
package kz.talrevia.tariff.impl.data.error

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kz.talrevia.account.management.api.domain.exception.ChildAccountRestrictionException
import kz.talrevia.core.api.ApiErrorHandler
import kz.talrevia.core.api.model.ResponseErrorApiModel
import kz.talrevia.tariff.impl.domain.exception.InsufficientFundsForTariffException
import kz.talrevia.tariff.impl.domain.exception.TooManyAttemptsReconnectTariffException
import retrofit2.HttpException

/**
 * Обработчик ошибок API для тарифа
 */
class TariffApiErrorHandler : ApiErrorHandler {
    
    override fun handle(throwable: Throwable): Throwable {
        return when (throwable) {
            is HttpException -> handleHttpException(throwable)
            else -> throwable
        }
    }
    
    private fun handleHttpException(exception: HttpException): Throwable {
        return when (exception.code()) {
            400 -> handleBadRequest(exception)
            429 -> handleTooManyRequests(exception)
            else -> exception
        }
    }
    
    private fun handleBadRequest(exception: HttpException): Throwable {
        val response = exception.response()
        // Reads a copy of the error body's buffered bytes, so the original buffer is not drained.
        // A missing body, unreadable text or malformed JSON all end as a null model, not a thrown
        // exception.
        val errorApiModel: ResponseErrorApiModel? = runCatching {
            Gson().fromJson<ResponseErrorApiModel>(
                response?.errorBody()?.source()?.buffer?.clone()?.inputStream()?.bufferedReader()?.use { it.readText() },
                object : TypeToken<ResponseErrorApiModel>() {}.type
            )
        }.getOrNull()
        
        val params = errorApiModel?.params
        // Only the server codes OS102 and MA101 are translated, and missing message or params
        // fields become empty strings. A null model or any other code, for example a 400 carrying
        // code XYZ, returns the original HttpException.
        return when (errorApiModel?.code) {
            "OS102" -> InsufficientFundsForTariffException(
                errorApiModel?.message ?: "",
                params?.subtitle ?: "",
                params?.title ?: "",
                params?.button ?: ""
            )
            "MA101" -> ChildAccountRestrictionException(
                errorApiModel?.message ?: ""
            )
            else -> exception
        }
    }
    
    private fun handleTooManyRequests(exception: HttpException): Throwable {
        val response = exception.response()
        val errorApiModel: ResponseErrorApiModel? = runCatching {
            Gson().fromJson<ResponseErrorApiModel>(
                response?.errorBody()?.source()?.buffer?.clone()?.inputStream()?.bufferedReader()?.use { it.readText() },
                object : TypeToken<ResponseErrorApiModel>() {}.type
            )
        }.getOrNull()
        
        // Unlike a 400, a 429 is always converted, even when the body could not be parsed; in that
        // case the message is an empty string.
        return TooManyAttemptsReconnectTariffException(
            errorApiModel?.message.orEmpty()
        )
    }
}

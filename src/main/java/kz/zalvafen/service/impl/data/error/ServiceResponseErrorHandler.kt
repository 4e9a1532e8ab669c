/*
 * Turns a failed network call into the error the service layer reports: an HTTP 400 whose JSON
 * body has params becomes a ServiceResponseException, and any other throwable is handed back as it
 * is. handle is the entry point. It routes HttpException to handleHttpException, which decodes the
 * body with Gson and converts the params through the injected mapper.
 */
package kz.zalvafen.service.impl.data.error

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kz.zalvafen.service.impl.data.mapper.ServiceResponseErrorParamsApiModelMapper
import kz.zalvafen.service.impl.data.model.ServiceResponseErrorApiModel
import kz.zalvafen.service.impl.domain.exception.ServiceResponseException
import retrofit2.HttpException

internal class ServiceResponseErrorHandler(
        private val serviceResponseErrorParamsApiModelMapper: ServiceResponseErrorParamsApiModelMapper
) {

    /**
     * Returns the throwable rather than throwing it, so the caller decides whether to rethrow it.
     */
    fun handle(throwable: Throwable): Throwable = when (throwable) {
        is HttpException -> handleHttpException(throwable)
        else -> throwable
    }

    /**
     * Only status 400 is parsed. For example, a 500 or 404 falls to the else branch and is
     * returned unchanged.
     */
    private fun handleHttpException(throwable: HttpException): Throwable = when (throwable.code()) {
        400 -> {
            // The anonymous TypeToken subclass records the full type, so Gson can decode the body
            // as ServiceResponseErrorApiModel.
            val typeToken = object : TypeToken<ServiceResponseErrorApiModel>() {}.type
            // Reads a copy of the error body so the original buffer is left untouched
            val apiModel: ServiceResponseErrorApiModel? = runCatching { Gson().fromJson<ServiceResponseErrorApiModel?>(
                    throwable.response()?.errorBody()?.source()?.buffer?.clone()?.inputStream()
                            ?.bufferedReader()?.use { it.readText() },
                    typeToken
            ) }.getOrNull()

            // A missing, empty or malformed body, or one without params, keeps the original
            // HttpException instead of a ServiceResponseException.
            when (val params = apiModel?.params) {
                // When params are present but the message is missing, the exception still gets the
                // HTTP code and an empty message.
                null -> throwable
                else -> ServiceResponseException(
                        message = apiModel?.message.orEmpty(),
                        code = throwable.code(),
                        params = serviceResponseErrorParamsApiModelMapper.map(params)
                )
            }
        }

        else -> throwable
    }
}

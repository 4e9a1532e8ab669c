/*
 * Converts errors from service API calls into domain exceptions. Only a Retrofit HttpException
 * with status 400 whose error body parses to a model with code "OS102" becomes
 * InsufficientFundsForServiceException, and every other throwable is returned unchanged. handle
 * filters for HTTP errors, handleHttpException branches on the status, and handleBadRequest reads
 * and parses the body.
 */
package kz.talrevia.service.impl.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.HttpURLConnection
import kz.talrevia.core.api.ApiErrorHandler
import kz.talrevia.core.api.model.ResponseErrorApiModel
import kz.talrevia.service.api.domain.exception.InsufficientFundsForServiceException
import retrofit2.HttpException

class ServiceApiErrorHandler : ApiErrorHandler {
    override fun handle(throwable: Throwable): Throwable = (throwable as? HttpException)?.handleHttpException() ?: throwable

    private fun HttpException.handleHttpException(): Throwable = when (code()) {
        HttpURLConnection.HTTP_BAD_REQUEST -> handleBadRequest()

        else -> this
    }

    private fun HttpException.handleBadRequest(): Throwable {
        val gson = Gson()
        val type = object : TypeToken<ResponseErrorApiModel>() {}.type
        val source = response()?.errorBody()?.source()
        // Read from a copy so the original error body stays readable
        val buffer = source?.buffer?.clone()
        // A missing body, empty text or malformed JSON makes the parse return null or throw, and
        // in either case the original HttpException is returned.
        val model: ResponseErrorApiModel = runCatching { gson.fromJson<ResponseErrorApiModel?>(buffer?.inputStream()?.bufferedReader().use { it?.readText() }, type) }.getOrNull() ?: return this
        val params = model.params
        // Absent params fields become empty strings.
        return when (model.code) {
            "OS102" -> InsufficientFundsForServiceException(
                message = model.message.orEmpty(),
                subtitle = params?.subtitle.orEmpty(),
                title = params?.title.orEmpty(),
                button = params?.button.orEmpty(),
            )

            else -> this
        }
    }

}

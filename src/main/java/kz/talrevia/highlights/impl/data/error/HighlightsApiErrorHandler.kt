/*
 * Turns HTTP 400 responses whose JSON body has one specific error code into an ApiError that
 * carries the body's snackbar message. Any other throwable, status code, body code or unparsable
 * body is returned unchanged. handle passes HttpExceptions to handleHttpException, which sends
 * only bad requests on to handleBadRequest.
 */
package kz.talrevia.highlights.impl.data.error

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.net.HttpURLConnection.HTTP_BAD_REQUEST
import kz.talrevia.core.api.ApiErrorHandler
import kz.talrevia.highlights.impl.data.model.HighlightsErrorApiModel
import kz.zalvafen.core.domain.error.ApiError
import retrofit2.HttpException

private const val SERVICE_IS_CONNECTED = "BL209"

internal class HighlightsApiErrorHandler : ApiErrorHandler {

    override fun handle(throwable: Throwable): Throwable {
        return when (throwable) {
            is HttpException -> handleHttpException(throwable)
            else -> throwable
        }
    }

    private fun handleHttpException(throwable: HttpException): Throwable {
        return when (throwable.code()) {
            HTTP_BAD_REQUEST -> handleBadRequest(throwable)
            else -> throwable
        }
    }

    private fun handleBadRequest(throwable: HttpException): Throwable {
        val gson = Gson()
        val apiModelType = object : TypeToken<HighlightsErrorApiModel>() {}.type
        // The body buffer is cloned, so reading it here leaves the response body unconsumed. Any
        // parse or IO failure gives null instead of throwing.
        val apiModel = runCatching {
            gson.fromJson<HighlightsErrorApiModel?>(
                throwable.response()?.errorBody()?.source()?.buffer?.clone()
                    ?.inputStream()?.bufferedReader()?.use(BufferedReader::readText),
                apiModelType
            )
        }.getOrNull()

        return when (apiModel?.code) {
            SERVICE_IS_CONNECTED -> {
                // A missing message becomes an empty string, so the ApiError is still produced.
                val message = apiModel?.data?.snackbar?.message.orEmpty()
                ApiError(message = message)
            }
            else -> throwable
        }
    }
}

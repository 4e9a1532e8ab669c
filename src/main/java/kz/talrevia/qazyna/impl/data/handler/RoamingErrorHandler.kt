/*
 * Turns an HTTP 400 whose JSON error body carries the NOT_AVAILABLE_IN_ROAMING_CODE_QAZ_LEARN code
 * into a NotAvailableInRoamingException built from the body's screen data. execute runs the block
 * and passes any throwable to handle, which sends HttpException to handleHttpException and then,
 * on status 400, to handleBadRequest. Every other throwable or status is rethrown unchanged.
 */
package kz.talrevia.qazyna.impl.data.handler

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.HttpURLConnection
import kz.talrevia.core.api.model.ResponseErrorApiModel
import kz.talrevia.qazyna.impl.domain.exception.NotAvailableInRoamingException
import retrofit2.HttpException

private const val NOT_AVAILABLE_IN_ROAMING_CODE_QAZ_LEARN = "QL115"

internal class RoamingErrorHandler {

    /**
     * It always rethrows rather than returns on failure, so callers still get an exception; only
     * its type may change.
     */
    inline fun <T> execute(block: () -> T): T {
        try {
            return block()
        } catch (throwable: Throwable) {
            throw throwable.handle()
        }
    }

    fun Throwable.handle(): Throwable =
        when (this) {
            is HttpException -> handleHttpException(this)
            else -> this
        }

    private fun handleHttpException(throwable: HttpException): Throwable =
        when (throwable.code()) {
            HttpURLConnection.HTTP_BAD_REQUEST -> handleBadRequest(throwable)
            else -> throwable
        }

    private fun handleBadRequest(throwable: HttpException): Throwable {
        val gson = Gson()
        val type = object : TypeToken<ResponseErrorApiModel>() {}.type
        // Reads a copy of the error body buffer so the original body stays consumable
        val json = throwable.response()?.errorBody()?.source()?.buffer?.clone()
            ?.inputStream()?.reader()?.buffered().use { bufferedReader ->
                bufferedReader?.readText()
            }
        // Gson returns null for a null body and throws on malformed JSON, which runCatching turns
        // into null; in both cases the original HttpException is returned.
        val model = runCatching { gson.fromJson<ResponseErrorApiModel>(json, type) }.getOrNull()
            ?: return throwable

        // Any other code keeps the original exception. Missing screen fields become empty strings,
        // and only the first button's title is used.
        return when (model.code) {
            NOT_AVAILABLE_IN_ROAMING_CODE_QAZ_LEARN ->
                NotAvailableInRoamingException(
                    imageUrl = model.data?.screen?.iconUrl.orEmpty(),
                    title = model.data?.screen?.title.orEmpty(),
                    subtitle = model.data?.screen?.subtitle.orEmpty(),
                    buttonText = model.data?.screen?.buttons?.firstOrNull()?.title.orEmpty()
                )
            else -> throwable
        }
    }
}

/*
 * Parses an HTTP error body into BaseError with Gson, and falls back to BaseError(message) when
 * the body is null, empty or unparsable.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.base

import com.google.gson.Gson
import com.belrevo.core_application.data.network.networkPrinter.NetworkErrorHttpPrinter

class BaseHttpErrorResponse : NetworkErrorHttpPrinter<BaseError> {
    override fun print(response: String?, message: String?): BaseError = try {
        Gson().fromJson(response, BaseError::class.java)
    } catch (e: Exception) {
        null
    } ?: BaseError(message)
}

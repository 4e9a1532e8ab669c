/*
 * Picks the text shown for an error. A non-blank message sent by the server in an ApiError comes
 * first. Otherwise a string resource is chosen by error kind and read through ResourceManager. For
 * example, an ApiError with message "  " shows common_server_error_message, and an unknown
 * throwable shows common_general_error.
 */
package kz.zalvafen.core.data

import kz.zalvafen.core.domain.error.ApiError
import kz.zalvafen.core.domain.error.DataConnectionError
import kz.zalvafen.core.domain.error.ErrorMessageFactory
import kz.zalvafen.core.domain.error.ParseError
import kz.zalvafen.core.domain.error.UnauthorizedError
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.ui.R

internal class DefaultErrorMessageFactory(
    private val resourceManager: ResourceManager,
) : ErrorMessageFactory {

    override fun getErrorMessageOrDefault(error: Throwable): String {
        // A blank server message counts as none.
        if (error is ApiError && !error.message.isNullOrBlank()) {
            return error.message
        }
        val messageRes = when (error) {
            is DataConnectionError -> R.string.common_connection_error_message
            is ParseError -> R.string.common_parse_error_message
            is UnauthorizedError -> R.string.common_session_expired_error_message
            is ApiError -> R.string.common_server_error_message
            else -> R.string.common_general_error
        }
        return resourceManager.getString(messageRes)
    }
}

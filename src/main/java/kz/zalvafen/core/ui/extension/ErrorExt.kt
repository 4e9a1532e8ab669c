package kz.zalvafen.core.ui.extension

import kz.zalvafen.core.domain.error.ApiError
import kz.zalvafen.core.domain.error.DataConnectionError
import kz.zalvafen.core.domain.error.DataConnectionErrorCode
import kz.zalvafen.core.ui.R
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText

/**
 * The text to show a user for this error: the server's message of an ApiError when it has one,
 * a no-connection message for a lost connection, and a general error message otherwise.
 */
fun Throwable.getErrorResourceText(): ResourceText {
    val apiMessage = (this as? ApiError)?.message
    return when {
        !apiMessage.isNullOrBlank() -> ResourceText.String(apiMessage)
        this is DataConnectionError && code == DataConnectionErrorCode.NO_CONNECTION ->
            ResourceText.Res(R.string.error_message_no_internet)
        this is DataConnectionError -> ResourceText.Res(R.string.common_connection_error_message)
        else -> ResourceText.Res(R.string.common_general_error)
    }
}

/**
 * Same as [getErrorResourceText], read as a property.
 */
val Throwable.errorResourceText: ResourceText
    @JvmName("errorResourceText")
    get() = getErrorResourceText()

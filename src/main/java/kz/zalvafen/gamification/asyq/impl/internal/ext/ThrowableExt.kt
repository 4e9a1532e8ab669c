/*
 * Maps a throwable to an analytics error label. A DataConnectionError with NO_CONNECTION gives
 * internet_error, one with TIMEOUT gives server_error, and anything else gives unknown_error,
 * including other DataConnectionError codes.
 */
package kz.zalvafen.gamification.asyq.impl.internal.ext

import kz.zalvafen.core.domain.error.DataConnectionError
import kz.zalvafen.core.domain.error.DataConnectionErrorCode

internal fun Throwable.getErrorType(): String {
    return when {
        this is DataConnectionError && code == DataConnectionErrorCode.NO_CONNECTION -> {
            "internet_error"
        }
        this is DataConnectionError && code == DataConnectionErrorCode.TIMEOUT -> {
            "server_error"
        }
        else -> "unknown_error"
    }
}

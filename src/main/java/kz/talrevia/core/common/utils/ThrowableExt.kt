package kz.talrevia.core.common.utils

import kz.zalvafen.core.domain.error.DataConnectionError
import kz.zalvafen.core.domain.error.DataConnectionErrorCode

/**
 * Maps an error to an analytics-style label by DataConnectionError code.
 */
fun Throwable.getErrorType(): String {
    return when {
        this is DataConnectionError && this.code == DataConnectionErrorCode.NO_CONNECTION -> {
            "internet_error"
        }
        // A timeout is labelled as a server error; other codes and other throwables fall to
        // unknown_error.
        this is DataConnectionError && this.code == DataConnectionErrorCode.TIMEOUT -> {
            "server_error"
        }
        else -> "unknown_error"
    }
}

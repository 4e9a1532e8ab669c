package kz.zalvafen.core.domain.error

/**
 * Gives the text to show the user for an error.
 */
interface ErrorMessageFactory {

    /**
     * The server's message of an ApiError when it has one, otherwise a default text for the kind
     * of error.
     */
    fun getErrorMessageOrDefault(error: Throwable): String
}

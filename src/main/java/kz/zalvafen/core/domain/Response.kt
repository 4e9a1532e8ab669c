/*
 * Deprecated result wrapper: Success holds non-null data and Failure holds the Throwable.
 */
package kz.zalvafen.core.domain

@Deprecated("Use launcher from viewModel")
sealed class Response<out T> {
    data class Success<out T : Any>(val data: T) : Response<T>()
    data class Failure<out T>(val data: Throwable) : Response<T>()
}

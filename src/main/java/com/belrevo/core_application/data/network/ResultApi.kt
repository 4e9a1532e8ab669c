package com.belrevo.core_application.data.network

/**
 * The outcome of one network call: the parsed body, or the error message that the screen shows.
 */
sealed class ResultApi<out T> {

    data class Success<out T>(val data: T?) : ResultApi<T>()

    data class Error(val message: String?, val code: Int? = null) : ResultApi<Nothing>()
}

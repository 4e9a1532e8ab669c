package com.belrevo.core_application.data.network.networkPrinter

/**
 * Turns the body of a failed HTTP response (and the fallback message) into the error value of type T.
 */
interface NetworkErrorHttpPrinter<T> {
    fun print(response: String?, message: String?): T
}

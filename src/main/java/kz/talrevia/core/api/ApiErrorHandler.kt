/*
 * Declares a contract that maps a caught throwable to the throwable to report.
 */
package kz.talrevia.core.api

interface ApiErrorHandler {
    fun handle(throwable: Throwable): Throwable
}

/*
 * Turns a throwable into RoamingOffException when the base mapper maps it to an ApiError with the
 * no-roaming backend code. Every other case, including errors that do not map to ApiError, returns
 * the original throwable rather than the mapped one.
 */
package kz.zalvafen.roaming.impl.data

import kz.zalvafen.core.domain.error.ApiError
import kz.zalvafen.core.domain.error.BaseErrorMapper
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.roaming.api.domain.exception.RoamingOffException

// Backend error code returned when roaming is not enabled for the subscriber
private const val NO_ROAMING_CODE = "RI102"

class RoamingOffExceptionHandler(private val baseErrorMapper: BaseErrorMapper) :
    Mapper<Throwable, Throwable>() {
    override fun map(from: Throwable): Throwable {
        val mappedError = baseErrorMapper.map(from)
        return if (mappedError is ApiError) {
            when (mappedError.backendErrorCode) {
                NO_ROAMING_CODE -> RoamingOffException()
                else -> from
            }
        } else {
            from
        }
    }
}

/*
 * Turns any Throwable into a short error-type string, chosen by the kind of error.
 */
package kz.zalvafen.obm.offer.impl.utils

import kz.zalvafen.core.domain.error.ApiError
import kz.zalvafen.core.domain.error.BaseError
import retrofit2.HttpException

/**
 * The first matching branch wins; a null code or message becomes an empty string, and an
 * HttpException gives its status code, e.g. "404".
 */
internal fun Throwable.getErrorType(): String =
    when (this) {
        is ApiError -> backendErrorCode.orEmpty()
        is BaseError -> devMessage ?: errorCode().toString()
        is HttpException -> code().toString()
        else -> message.orEmpty()
    }

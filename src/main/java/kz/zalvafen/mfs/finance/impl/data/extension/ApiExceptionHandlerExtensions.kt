/*
 * Builds a plain Exception from the handler's getValidationErrorOrDefault result for a response.
 */
package kz.zalvafen.mfs.finance.impl.data.extension

import kz.zalvafen.core.api.error.ApiExceptionHandler

import retrofit2.Response

fun ApiExceptionHandler.getError(response: Response<*>): Exception {
    return Exception(this.getValidationErrorOrDefault(response))
}

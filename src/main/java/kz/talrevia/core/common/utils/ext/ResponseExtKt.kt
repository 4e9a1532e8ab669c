/*
 * Wraps a value in Response.Success and unwraps a Response, either to a nullable value or by
 * rethrowing the exception a Failure carries.
 */
package kz.talrevia.core.common.utils.ext

import kz.zalvafen.core.domain.Response

@Suppress("TooGenericExceptionCaught")
fun <T : Any> T.toResponse(): Response<T> = try {
    Response.Success(data = this)
} catch (t: Exception) {
    Response.Failure(data = t)
}

inline fun <T : Any> toResponse(block: () -> T): Response<T> = block().toResponse()

fun <T> Response<T>.getOrNull(): T? = when (this) {
    is Response.Success -> data
    is Response.Failure -> null
}

/**
 * Failure keeps its throwable in data, so it is rethrown as is.
 */
fun <T> Response<T>.getOrThrow(): T = when (this) {
    is Response.Success -> data
    is Response.Failure -> throw data
}

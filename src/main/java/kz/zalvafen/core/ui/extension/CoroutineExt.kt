package kz.zalvafen.core.ui.extension

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kz.zalvafen.core.domain.error.BaseErrorMapper
import timber.log.Timber

/**
 * Launches [block] and hands any failure to [onError] instead of the scope's exception handler.
 * Cancellation is passed on, not reported ([onCancellation] runs first); a timeout that the block's
 * withTimeout raises is a failure. [onFinally] runs after the block in every case.
 * A failure goes first to [errorMapper]: when it returns a [BaseErrorMapper], [onError] sees the failure
 * as that mapper maps it (an HTTP error as an ApiError with the server's message); anything else it
 * returns leaves the failure as thrown. [request] is the block under its other name.
 */
fun CoroutineScope.launchSafe(
    context: CoroutineContext = EmptyCoroutineContext,
    errorMapper: suspend (Throwable) -> Any? = {},
    onError: suspend (Throwable) -> Unit = {},
    onFinally: suspend () -> Unit = {},
    onCancellation: () -> Unit = {},
    request: suspend CoroutineScope.() -> Unit = {},
    block: suspend CoroutineScope.() -> Unit = request,
): Job = launch(context) {
    try {
        block()
    } catch (e: TimeoutCancellationException) {
        // A withTimeout in the block that ran out: a failure like any other, not the job's cancellation.
        Timber.e(e)
        onError(e.mappedBy(errorMapper))
    } catch (e: CancellationException) {
        onCancellation()
        throw e
    } catch (e: Throwable) {
        Timber.e(e)
        onError(e.mappedBy(errorMapper))
    } finally {
        onFinally()
    }
}

private suspend fun Throwable.mappedBy(errorMapper: suspend (Throwable) -> Any?): Throwable =
    when (val mapper = errorMapper(this)) {
        is BaseErrorMapper -> mapper.map(this)
        else -> this
    }

/**
 * Like async, but a failure of [block] goes to [onError] and the deferred completes with null,
 * so awaiting it never throws and the parent scope is not cancelled.
 */
fun <T> CoroutineScope.asyncSafe(
    context: CoroutineContext = EmptyCoroutineContext,
    onError: suspend (Throwable) -> Unit = {},
    block: suspend CoroutineScope.() -> T,
): Deferred<T?> = async(context) {
    try {
        block()
    } catch (e: TimeoutCancellationException) {
        Timber.e(e)
        onError(e)
        null
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Timber.e(e)
        onError(e)
        null
    }
}

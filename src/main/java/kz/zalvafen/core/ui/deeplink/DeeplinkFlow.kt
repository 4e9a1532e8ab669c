/*
 * Broadcasts deeplink URIs to observers as a hot shared flow and replays the latest one to new
 * subscribers. URIs arrive directly or are built from a value and sub parameters for the operator
 * type.
 */
package kz.zalvafen.core.ui.deeplink

import android.net.Uri
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kz.zalvafen.core.domain.type.OperatorType

class DeeplinkFlow(
    private val operatorType: OperatorType,
    private val buildDeeplinkUriProvider: (String, String?, String?) -> Uri = { value, sub1, sub2 ->
        buildDeeplinkUri(
            operatorType = operatorType,
            value = value,
            sub1 = sub1,
            sub2 = sub2
        )
    }
) {

    // Keeps only the latest deeplink for late subscribers
    private val uriFlow = MutableSharedFlow<Uri>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    // With replay 1 and DROP_OLDEST the emit never suspends, so it returns true and replaces any
    // link still held for replay.
    fun tryEmit(uri: Uri): Boolean {
        return uriFlow.tryEmit(uri)
    }

    fun tryEmit(
        value: String,
        sub1: String? = null,
        sub2: String? = null
    ): Boolean {
        return tryEmit(buildDeeplinkUriProvider(value, sub1, sub2))
    }

    fun observe(): Flow<Uri> = uriFlow

    // Stops the last link from replaying to later subscribers; collectors already running are not
    // affected.
    fun resetReplayCache() {
        uriFlow.resetReplayCache()
    }
}

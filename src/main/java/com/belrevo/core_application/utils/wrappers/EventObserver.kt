package com.belrevo.core_application.utils.wrappers

import androidx.lifecycle.Observer

/**
 * Observes EventWrapper values and calls onEventUnhandledContent only for events not yet handled.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<EventWrapper<T>> {
    override fun onChanged(value: EventWrapper<T>) {
        value.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}

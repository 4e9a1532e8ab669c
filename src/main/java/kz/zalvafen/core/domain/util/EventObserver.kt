/*
 * LiveData observer forwarding only non-null values returned by Event.get() to the callback.
 */
package kz.zalvafen.core.domain.util

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandledContent : (T) -> Unit) : Observer<Event<out T>> {
    override fun onChanged(event: Event<out T>) {
        event.get()?.let {
            onEventUnhandledContent(it)
        }
    }
}

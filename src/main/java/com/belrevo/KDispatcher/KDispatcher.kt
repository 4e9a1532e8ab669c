package com.belrevo.KDispatcher

/**
 * A small in-app event bus: a subscriber listens to an event by name, and call() delivers the
 * event (with optional data) to every subscriber of that name. Subscriptions are kept per
 * subscriber object, so unsubscribe() removes only the caller's own.
 */
internal object KDispatcher {

    private class Subscription(val owner: Any, val callback: (Notification<Any?>) -> Unit)

    private val subscriptions = mutableMapOf<String, MutableList<Subscription>>()

    @Synchronized
    fun subscribe(owner: Any, eventName: String, callback: (Notification<Any?>) -> Unit) {
        subscriptions.getOrPut(eventName) { mutableListOf() }.add(Subscription(owner, callback))
    }

    @Synchronized
    fun unsubscribe(owner: Any, eventName: String) {
        subscriptions[eventName]?.removeAll { it.owner === owner }
        if (subscriptions[eventName].isNullOrEmpty()) subscriptions.remove(eventName)
    }

    fun call(eventName: String, data: Any?) {
        val receivers = synchronized(this) { subscriptions[eventName]?.toList().orEmpty() }
        receivers.forEach { it.callback(Notification(eventName, data)) }
    }
}

/**
 * Listens to the named event; a null name subscribes to nothing.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any.subscribe(eventName: String?, callback: (Notification<T>) -> Unit) {
    eventName ?: return
    KDispatcher.subscribe(this, eventName) { callback(it as Notification<T>) }
}

fun Any.unsubscribe(eventName: String?) {
    eventName ?: return
    KDispatcher.unsubscribe(this, eventName)
}

/**
 * Sends the named event with its data to all its subscribers.
 */
fun Any.call(eventName: String?, data: Any? = null) {
    eventName ?: return
    KDispatcher.call(eventName, data)
}

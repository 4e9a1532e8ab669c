package com.belrevo.KDispatcher

/**
 * What a subscriber of an event receives: the event's name and the data sent with it.
 */
data class Notification<T>(
    val eventName: String?,
    val data: T?
)

package kz.zalvafen.geolocation.impl.presentation.feature

/**
 * One second, in milliseconds; private, so visible only in this file.
 */
private const val INTERVAL_MILLISECOND = 1000L

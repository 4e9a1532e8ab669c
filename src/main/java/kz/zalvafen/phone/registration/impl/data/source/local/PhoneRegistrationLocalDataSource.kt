package kz.zalvafen.phone.registration.impl.data.source.local

private const val REGISTRATION_STATUS = "REGISTRATION_STATUS"
private const val SKIPPING_MODE = "SKIPPING_MODE"

/**
 * Skipping mode is a plain boolean, where on is true and off is false.
 */
private const val SKIPPING_MODE_TURN_ON = true
private const val SKIPPING_MODE_TURN_OFF = false

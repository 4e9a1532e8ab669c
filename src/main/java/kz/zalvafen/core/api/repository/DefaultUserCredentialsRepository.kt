package kz.zalvafen.core.api.repository

/**
 * The stored key string; renaming it leaves values saved under the old key unreadable.
 */
private const val PREF_DEVICE_ID = "PREF_DEVICE_ID"

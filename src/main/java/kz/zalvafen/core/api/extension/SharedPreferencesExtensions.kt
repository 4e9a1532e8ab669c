/*
 * Turns a SharedPreferences key into a flow: the current value is emitted first, then re-read
 * through getValue whenever the listener reports that key, and consecutive repeats are dropped.
 */
package kz.zalvafen.core.api.extension

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

inline fun <reified T : Any> SharedPreferences.observeKeyNonNull(
    key: String,
    default: T
): Flow<T> = observeKeyNullable(key, default).filterNotNull()

inline fun <reified T : Any> SharedPreferences.observeKeyNullable(
    key: String,
    default: T? = null
): Flow<T?> = callbackFlow {
    // Emitting before the listener is registered gives collectors a value even if the key never
    // changes.
    trySend(getValue(key, default))
    SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
        if (changedKey == key) {
            val value = getValue(key, default)
            trySend(value)
        }
    }.also { listener ->
        registerOnSharedPreferenceChangeListener(listener)
        // Keeps the flow open until collection is cancelled, then removes the listener.
        awaitClose {
            unregisterOnSharedPreferenceChangeListener(listener)
        }
    }
}.distinctUntilChanged()

inline fun <reified T : Any> SharedPreferences.getValue(
    key: String,
    default: T? = null
): T? = when (T::class) {
    // Only the String and Set branches can return null; the others fall back to 0, false, 0f or 0L
    // when no default is given.
    String::class -> getString(key, default as? String) as T?
    Int::class -> getInt(key, default as? Int ?: 0) as T
    Boolean::class -> getBoolean(key, default as? Boolean ?: false) as T
    Float::class -> getFloat(key, default as? Float ?: 0f) as T
    Long::class -> getLong(key, default as? Long ?: 0L) as T
    Set::class -> getStringSet(key, default as? Set<String>) as T?
    else -> throw IllegalArgumentException("Unsupported type: ${T::class}")
}

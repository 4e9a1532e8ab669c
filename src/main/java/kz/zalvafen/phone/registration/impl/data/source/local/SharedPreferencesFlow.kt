package kz.zalvafen.phone.registration.impl.data.source.local

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

/**
 * Flow для SharedPreferences
 * Обрабатывает только неnullable значения
 * Nullable значения фильтруются из Flow
 * 
 * Каждый вызов создает изолированный Flow
 * Используйте один экземпляр Flow и shareIn() для нескольких подписчиков
 */
inline fun <reified T : Any> SharedPreferences.observeKeyNonNull(
    key: String,
    default: T
): Flow<T> = observeKeyNullable(key, default).filterNotNull()

/**
 * Flow для SharedPreferences
 * Обрабатывает только nullable значения
 * Может отправлять null значения
 * 
 * Каждый вызов создает изолированный Flow
 * Используйте один экземпляр Flow и shareIn() для нескольких подписчиков
 */
inline fun <reified T : Any> SharedPreferences.observeKeyNullable(
    key: String,
    default: T? = null
): Flow<T?> = callbackFlow {
    // Emitting before registering gives each collector the current value right away, without
    // waiting for a change.
    trySend(getValue<T>(key, default))
    
    // Android keeps only a weak reference to this listener, so the awaitClose lambda is what keeps
    // it alive.
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
        if (changedKey == key) {
            // Only changes to this key re-read it, and distinctUntilChanged drops repeated equal
            // values.
            trySend(getValue<T>(key, default))
        }
    }
    
    registerOnSharedPreferenceChangeListener(listener)
    // Runs when the collector cancels, so the listener never outlives the collection.
    awaitClose { unregisterOnSharedPreferenceChangeListener(listener) }
}.distinctUntilChanged()

/**
 * Получает значение с автоматическим определением типа
 * 
 * Примеры:
 * ```
 * prefs.getValue("name", "default") // String
 * prefs.getValue("age", 0) // Int
 * prefs.getValue("set", setOf("default")) // Set<String>
 * prefs.getValue("set", emptySet()) // Set<String> (пустой)
 * ```
 */
inline fun <reified T : Any> SharedPreferences.getValue(
    key: String,
    default: T? = null
): T? = when (T::class) {
    // String and Set pass a null default through, but the numeric and Boolean branches fall back
    // to 0 or false.
    String::class -> getString(key, default as? String) as T?
    Int::class -> getInt(key, default as? Int ?: 0) as T?
    Boolean::class -> getBoolean(key, default as? Boolean ?: false) as T?
    Float::class -> getFloat(key, default as? Float ?: 0f) as T?
    Long::class -> getLong(key, default as? Long ?: 0L) as T?
    Set::class -> {
        // Element types are erased, so any Set is read as a Set<String>.
        @Suppress("UNCHECKED_CAST")
        getStringSet(key, default as? Set<String>) as T?
    }
    else -> throw IllegalArgumentException("Unsupported type: ${T::class}")
}

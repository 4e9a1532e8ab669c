package kz.zalvafen.phone.registration.impl.data.source.local

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kz.zalvafen.phone.registration.api.domain.model.PhoneRegistrationStatusType

private const val REGISTRATION_STATUS = "REGISTRATION_STATUS"
private const val SKIPPING_MODE = "SKIPPING_MODE"

/**
 * Skipping mode is a plain boolean, where on is true and off is false.
 */
private const val SKIPPING_MODE_TURN_ON = true
private const val SKIPPING_MODE_TURN_OFF = false

/**
 * Local data source for phone registration status storage.
 */
class PhoneRegistrationLocalDataSource(
    private val encryptedSharedPreferences: EncryptedSharedPreferences,
) {

    fun isSkippingModeTurnOn(): Boolean {
        return encryptedSharedPreferences.getBoolean(SKIPPING_MODE, false)
    }

    fun turnOnSkippingMode(){
        encryptedSharedPreferences.edit {
            putBoolean(SKIPPING_MODE, SKIPPING_MODE_TURN_ON)
        }
    }

    fun turnOffSkippingMode(){
        encryptedSharedPreferences.edit {
            putBoolean(SKIPPING_MODE, SKIPPING_MODE_TURN_OFF)
        }
    }

    /**
     * Writing the same value again emits nothing because of distinctUntilChanged.
     */
    fun observeSkipMode(): Flow<Boolean> = encryptedSharedPreferences.observeKeyNonNull(SKIPPING_MODE, false)

    /**
     * Observers get "UNKNOWN" while the key is absent, including after clearRegistrationStatus.
     */
    fun observeRegistrationStatus():
            Flow<PhoneRegistrationStatusType> = encryptedSharedPreferences.observeKeyNonNull(REGISTRATION_STATUS, "UNKNOWN")
        .map { PhoneRegistrationStatusType.valueOf(it) }

    /**
     * Сохранить статус регистрации
     * @param type Статус регистрации
     */
    fun saveRegistrationStatus(type: PhoneRegistrationStatusType) {
        encryptedSharedPreferences.edit {
            putString(REGISTRATION_STATUS, type.name)
        }
    }

    /**
     * Получить сохраненный статус регистрации
     * @return Статус регистрации, или UNKNOWN если не сохранен
     */
    fun getRegistrationStatus(): PhoneRegistrationStatusType {
        val statusString = encryptedSharedPreferences.getString(REGISTRATION_STATUS,
            "UNKNOWN")
        // valueOf throws IllegalArgumentException if the stored string names no constant, so only
        // values written by saveRegistrationStatus read back.
        return PhoneRegistrationStatusType.valueOf(statusString ?: "UNKNOWN")
    }

    /**
     * Очистить сохраненный статус регистрации
     */
    fun clearRegistrationStatus() {
        encryptedSharedPreferences.edit {
            remove(REGISTRATION_STATUS)
        }
    }
}

/**
 * Observes a key, skipping repeated and null values.
 */
private inline fun <reified T> SharedPreferences.observeKeyNonNull(key: String, default: T): Flow<T> =
    observeKeyNullable(key, default).distinctUntilChanged().filterNotNull()

/**
 * Emits the current value of the key, then a new value every time the key changes.
 */
private inline fun <reified T> SharedPreferences.observeKeyNullable(key: String, default: T?): Flow<T?> =
    callbackFlow {
        // Emit the current value first so collectors need not wait for a change.
        trySend(readValue<T>(key, default))
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
            if (changedKey == key) {
                trySend(readValue<T>(key, default))
            }
        }
        registerOnSharedPreferenceChangeListener(listener)
        // callbackFlow requires awaitClose; it keeps the flow open until the collector cancels and
        // then unregisters the listener.
        awaitClose { unregisterOnSharedPreferenceChangeListener(listener) }
    }

/**
 * Reads a value of the supported preference type [T].
 */
@Suppress("UNCHECKED_CAST")
private inline fun <reified T> SharedPreferences.readValue(key: String, default: T?): T? =
    when (T::class) {
        // Primitive types fall back to 0 or false when default is null; String and Set pass a null
        // default through.
        String::class -> getString(key, default as? String) as T?
        Int::class -> getInt(key, (default as? Int) ?: 0) as T?
        Boolean::class -> getBoolean(key, (default as? Boolean) ?: false) as T?
        Float::class -> getFloat(key, (default as? Float) ?: 0f) as T?
        Long::class -> getLong(key, (default as? Long) ?: 0L) as T?
        Set::class -> getStringSet(key, default as? Set<String>) as T?
        else -> throw IllegalArgumentException("Unsupported type: ${T::class}")
    }

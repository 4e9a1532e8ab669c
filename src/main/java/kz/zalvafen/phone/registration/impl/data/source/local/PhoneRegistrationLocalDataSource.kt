/*
 * Stores two values in encrypted shared preferences: a skipping-mode flag and the registration
 * status, kept as the enum constant's name. Writes go through edit blocks, and reads either return
 * the current value once or expose it as a Flow through observeKeyNonNull. When a key is absent,
 * reads fall back to false or "UNKNOWN". Status strings are turned back into
 * PhoneRegistrationStatusType with valueOf, so any stored or default string must match a constant
 * name exactly.
 */
package kz.zalvafen.phone.registration.impl.data.source.local

import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kz.zalvafen.phone.registration.api.domain.model.PhoneRegistrationStatusType

/**
 * These key names are shared by the read, write and observe methods, so renaming one leaves values
 * already on disk unreachable.
 */
private const val REGISTRATION_STATUS = "REGISTRATION_STATUS"
private const val SKIPPING_MODE = "SKIPPING_MODE"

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
        // edit from androidx.core applies asynchronously by default, so later reads in this
        // process see the value at once while the disk write finishes in the background.
        encryptedSharedPreferences.edit {
            putBoolean(SKIPPING_MODE, SKIPPING_MODE_TURN_ON)
        }
    }

    fun turnOffSkippingMode(){
        encryptedSharedPreferences.edit {
            putBoolean(SKIPPING_MODE, SKIPPING_MODE_TURN_OFF)
        }
    }

    fun observeSkipMode(): Flow<Boolean> = encryptedSharedPreferences.observeKeyNonNull(SKIPPING_MODE, false)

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
        // The elvis fallback also covers a null result, but "UNKNOWN" must name a constant or
        // valueOf throws here too.
        return PhoneRegistrationStatusType.valueOf(statusString ?: "UNKNOWN")
    }

    /**
     * Очистить сохраненный статус регистрации
     */
    fun clearRegistrationStatus() {
        encryptedSharedPreferences.edit {
            // Once the key is removed, getRegistrationStatus returns the "UNKNOWN" default.
            remove(REGISTRATION_STATUS)
        }
    }
}


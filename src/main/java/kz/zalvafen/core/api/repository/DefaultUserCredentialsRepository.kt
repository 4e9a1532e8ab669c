/*
 * Implements UserCredentialsRepository by forwarding each call to one of two stores without
 * changing the values. Tokens, session, both PIN codes and the biometric flag pass straight
 * through to EncryptedLocalDataStorage. Only the device id is read and written under its own key
 * in EncryptedSharedPreferences. Neither clean method here removes that key.
 */
package kz.zalvafen.core.api.repository

import androidx.security.crypto.EncryptedSharedPreferences
import kz.zalvafen.core.api.source.EncryptedLocalDataStorage
import kz.zalvafen.core.domain.repository.UserCredentialsRepository

/**
 * setDeviceId and getDeviceId must share this key, or a saved id would read back as empty.
 */
private const val PREF_DEVICE_ID = "PREF_DEVICE_ID"

/**
 * Tokens, session, PIN codes and the biometric choice live in the encrypted local storage; the
 * device id is kept in the shared encrypted preferences.
 */
internal class DefaultUserCredentialsRepository(
    private val encryptedLocalDataStorage: EncryptedLocalDataStorage,
    private val encryptedSharedPreferences: EncryptedSharedPreferences,
) : UserCredentialsRepository {

    /**
     * The token getters return a non-null String; what they give when nothing was saved is decided
     * by EncryptedLocalDataStorage.
     */
    override fun getAccessToken(): String = encryptedLocalDataStorage.getAccessToken()

    override fun setAccessToken(token: String) {
        encryptedLocalDataStorage.saveEncryptedAccessToken(token)
    }

    override fun getRefreshToken(): String = encryptedLocalDataStorage.getRefreshToken()

    override fun setRefreshToken(token: String) {
        encryptedLocalDataStorage.saveEncryptedRefreshToken(token)
    }

    override fun getYandexToken(): String = encryptedLocalDataStorage.getYandexToken()

    override fun setYandexToken(token: String) {
        encryptedLocalDataStorage.saveEncryptedYandexToken(token)
    }

    /**
     * Unlike the tokens, the session may come back null, so callers must handle the absent case.
     */
    override fun getSession(): String? = encryptedLocalDataStorage.getSession()

    override fun setSession(session: String) {
        encryptedLocalDataStorage.setSession(session)
    }

    override fun getAccessPinCode(): String = encryptedLocalDataStorage.accessPinCode

    override fun setAccessPinCode(pinCode: String) {
        encryptedLocalDataStorage.accessPinCode = pinCode
    }

    /**
     * The temporary PIN is held apart from accessPinCode, so setting one never overwrites the
     * other here.
     */
    override fun getTempAccessPinCode(): String = encryptedLocalDataStorage.accessTempPinCode

    override fun setTempAccessPinCode(pinCode: String) {
        encryptedLocalDataStorage.accessTempPinCode = pinCode
    }

    override fun shouldUseBiometricAuth(): Boolean = encryptedLocalDataStorage.isUseBiometricAuth

    override fun setShouldUseBiometricAuth(shouldUse: Boolean) {
        encryptedLocalDataStorage.isUseBiometricAuth = shouldUse
    }

    /**
     * Empty until a device id has been set.
     */
    override fun getDeviceId(): String =
        encryptedSharedPreferences.getString(PREF_DEVICE_ID, null).orEmpty()

    override fun setDeviceId(deviceId: String) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so getDeviceId sees the new id immediately even before it is persisted.
        with(encryptedSharedPreferences.edit()) {
            putString(PREF_DEVICE_ID, deviceId)
            apply()
        }
    }

    /**
     * Which entries are wiped is decided entirely by the storage's cleanTokensData; the device id
     * key is not touched here.
     */
    override fun cleanTokenData() {
        encryptedLocalDataStorage.cleanTokensData()
    }

    override fun cleanUserVerificationData() {
        encryptedLocalDataStorage.cleanUserVerificationData()
    }
}

/*
 * Keeps auth tokens, the session, phone numbers, the subscriber id, PIN codes and a biometric flag
 * in one SharedPreferences instance, each under a fixed key. Every write opens an editor, puts or
 * removes values and calls apply(). Getters pass String.empty as the default, and most add
 * orEmpty() so they never return null. observeMsisdnNumber turns the preference change listener
 * into a Flow. The clear methods each remove a group of related keys in a single edit.
 */
package kz.zalvafen.core.api.source

import android.content.Context
import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kz.zalvafen.core.api.crypto.EncryptedSharedPreferencesUtils
import kz.zalvafen.core.domain.util.ext.empty

class EncryptedLocalDataStorage(
    context: Context
) {

    /**
     * Built once per instance from the storage file name constant, and shared by every member
     * below.
     */
    private val encryptedSharedPreferences: SharedPreferences =
        EncryptedSharedPreferencesUtils.createSafe(
            context = context,
            fileName = ENCRYPTED_STORAGE_ALIAS
        )

    /**
     * Saves the access token.\
     *
     * @param token New access token value
     */
    fun saveEncryptedAccessToken(token: String) {
        // apply() updates the in-memory values at once and writes to disk in the background, so it
        // reports no failure to the caller.
        with(encryptedSharedPreferences.edit()) {
            putString(ACCESS_TOKEN, token)
            apply()
        }
    }

    /**
     * Saves the refresh token.\
     *
     * @param token New refresh token value
     */
    fun saveEncryptedRefreshToken(token: String) {
        with(encryptedSharedPreferences.edit()) {
            putString(REFRESH_TOKEN, token)
            apply()
        }
    }

    /**
     * Saves the Yandex token.\
     *
     * @param token New Yandex token value
     */
    fun saveEncryptedYandexToken(token: String) {
        with(encryptedSharedPreferences.edit()) {
            putString(YANDEX_TOKEN, token)
            apply()
        }
    }

    /**
     * Saves the session value.\
     *
     * @param session New session value
     */
    fun setSession(session: String) {
        with(encryptedSharedPreferences.edit()) {
            putString(SESSION, session)
            apply()
        }
    }

    /**
     * Unlike the other getters, this one does not call orEmpty(), so it returns String? to the
     * caller.
     */
    fun getSession(): String? {
        return encryptedSharedPreferences.getString(SESSION, String.empty)
    }

    /**
     * User MSISDN value.\
     *
     * @param msisdn New MSISDN value
     */
    var msisdnNumber: String
        get() = encryptedSharedPreferences.getString(MSISDN, String.empty).orEmpty()
        set(msisdn) = with(encryptedSharedPreferences.edit()) {
            putString(MSISDN, msisdn)
            apply()
        }

    var mainMsisdnNumber: String
        get() = encryptedSharedPreferences.getString(PREF_MAIN_PHONE_NUMBER, String.empty).orEmpty()
        set(msisdn) = with(encryptedSharedPreferences.edit()) {
            putString(PREF_MAIN_PHONE_NUMBER, msisdn)
            apply()
        }

    var mainSubscriberId: String
        get() = encryptedSharedPreferences.getString(PREF_MAIN_SUBSCRIBER_ID, String.empty).orEmpty()
        set(subscriberId) = with(encryptedSharedPreferences.edit()) {
            putString(PREF_MAIN_SUBSCRIBER_ID, subscriberId)
            apply()
        }

    /**
     * Returns false when the key is absent, for example after cleanUserVerificationData has
     * removed it.
     */
    var isUseBiometricAuth: Boolean
        get() = encryptedSharedPreferences.getBoolean(USE_BIOMETRIC_AUTH, false)
        set(value) = with(encryptedSharedPreferences.edit()) {
            putBoolean(USE_BIOMETRIC_AUTH, value)
            apply()
        }

    /**
     * Clear MSISDN.\
     */
    fun clearMsisdnNumber() {
        // Removes only MSISDN; mainMsisdnNumber is stored under a different key and stays.
        encryptedSharedPreferences.edit()
            .remove(MSISDN)
            .apply()
    }

    /**
     * Observe MSISDN changes, starting with the current value.
     */
    fun observeMsisdnNumber(): Flow<String> {
        // Local copies that the listener and the flow block capture.
        val encryptedSharedPreferences = encryptedSharedPreferences
        val defaultValue = String.empty

        return callbackFlow {

            // The listener is called for changes to any key in this file, so it forwards only
            // changes to MSISDN.
            val listener = OnSharedPreferenceChangeListener { _, key ->
                if (key == MSISDN) {
                    trySend(encryptedSharedPreferences.getString(MSISDN, defaultValue))
                }
            }

            // Sends the current value first, so a new collector starts with it instead of waiting
            // for a change.
            trySend(encryptedSharedPreferences.getString(MSISDN, defaultValue))

            // SharedPreferences holds change listeners only weakly, so the listener must stay
            // referenced by this block until awaitClose to keep getting calls.
            encryptedSharedPreferences.registerOnSharedPreferenceChangeListener(listener)

            // Suspends until the collector cancels, then unregisters the listener so it no longer
            // holds the flow.
            awaitClose {
                encryptedSharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
            }
        }
            .distinctUntilChanged()
            .filterNotNull()
    }

    fun getAccessToken(): String {
        return encryptedSharedPreferences.getString(ACCESS_TOKEN, String.empty).orEmpty()
    }

    fun getRefreshToken(): String {
        return encryptedSharedPreferences.getString(REFRESH_TOKEN, String.empty).orEmpty()
    }

    /**
     * Yandex token, saved with [saveEncryptedYandexToken].
     */
    fun getYandexToken(): String {
        return encryptedSharedPreferences.getString(YANDEX_TOKEN, String.empty).orEmpty()
    }

    /**
     * Clear all tokens data: access, refresh and Yandex tokens.\
     */
    fun cleanTokensData() {
        // All three removals are made in one editor, so they are applied together.
        with(encryptedSharedPreferences.edit()) {
            remove(ACCESS_TOKEN)
            remove(REFRESH_TOKEN)
            remove(YANDEX_TOKEN)
            apply()
        }
    }

    /**
     * Clear session.\
     */
    fun clearAuthorizedUserSession() {
        encryptedSharedPreferences.edit()
            .remove(SESSION)
            .apply()
    }

    /**
     * Clears both PIN codes and the biometric flag; tokens, session and phone numbers stay.
     */
    fun cleanUserVerificationData() {
        with(encryptedSharedPreferences.edit()) {
            remove(ACCESS_PIN_CODE)
            remove(ACCESS_TEMP_PIN_CODE)
            remove(USE_BIOMETRIC_AUTH)
            apply()
        }
    }

    var accessPinCode: String
        get() = encryptedSharedPreferences.getString(ACCESS_PIN_CODE, String.empty).orEmpty()
        set(pinCode) = with(encryptedSharedPreferences.edit()) {
            putString(ACCESS_PIN_CODE, pinCode)
            apply()
        }

    var accessTempPinCode: String
        get() = encryptedSharedPreferences.getString(ACCESS_TEMP_PIN_CODE, String.empty).orEmpty()
        set(pinCode) = with(encryptedSharedPreferences.edit()) {
            putString(ACCESS_TEMP_PIN_CODE, pinCode)
            apply()
        }

    /**
     * These strings are the stored keys, so renaming one makes values already saved under the old
     * key unreachable.
     */
    private companion object {
        const val ENCRYPTED_STORAGE_ALIAS = "encrypted_storage_alias"

        // KEYS
        const val MSISDN = "msisdn"
        const val PREF_MAIN_PHONE_NUMBER = "PREF_MAIN_PHONE_NUMBER"
        const val PREF_MAIN_SUBSCRIBER_ID = "main_subscriber_id"
        const val ACCESS_TOKEN = "access_token"
        const val REFRESH_TOKEN = "refresh_token"
        const val YANDEX_TOKEN = "yandex_token"
        const val SESSION = "session"
        const val ACCESS_PIN_CODE = "access_pin_code"
        const val ACCESS_TEMP_PIN_CODE = "access_temp_pin_code"
        const val USE_BIOMETRIC_AUTH = "use_biometric_auth"
    }
}

package kz.zalvafen.libraries.common.data.source

import android.content.SharedPreferences
import kz.zalvafen.core.domain.util.ext.empty

/**
 * Renaming any of these keys leaves values saved under the old name unreadable.
 */
private const val SHARED_PREFS_CITY_ID = "eshop_city_id"

private const val DEFAULT_SHARED_PREFERENCE_CITY_ID = -1

private const val SHARED_PREFS_AUTHORIZATION_ACCESS_TOKEN = "eshop_authorization_access_token"

private const val SHARED_PREFS_AUTHORIZATION_SESSION_TOKEN = "eshop_authorization_session_token"

private const val SHARED_PREFS_LAST_OTP_CODE = "eshop_last_otp_code"

private const val SHARED_PREFS_USER_ID = "eshop_userId"

private const val SHARED_PREF_CREATED_CART_ID = "eshop_created_cart_id"

private const val SHARED_PREF_CREATED_SESSION_ID = "eshop_created_session_id"

private const val DEFAULT_INT_ID = -1

class EshopLocalDataSource(
    private val sharedPreferences: SharedPreferences
) {
    /**
     * Saves selected city in the app.
     *
     * @param cityId: Int
     */
    fun setSelectedCity(cityId: Int) {
        // apply() writes to disk in the background; reads made right after already see the new
        // value.
        sharedPreferences.edit()
            .putInt(SHARED_PREFS_CITY_ID, cityId)
            .apply()
    }

    /**
     * Returns selected city id, or -1 if none is saved.
     *
     * @return Int
     */
    fun getSelectedCityId(): Int {
        // A stored -1 reads the same as "none saved"; isCitySelected checks only that the key
        // exists.
        return sharedPreferences.getInt(SHARED_PREFS_CITY_ID, DEFAULT_SHARED_PREFERENCE_CITY_ID)
    }

    /**
     * Check whether city is selected or not.
     *
     * @return Boolean
     */
    fun isCitySelected(): Boolean {
        // Checks whether the key exists, not its value, so a saved -1 still counts as selected.
        return sharedPreferences.contains(SHARED_PREFS_CITY_ID)
    }

    /**
     * Saves authorization access token in the shared preference.
     *
     * @param token: String
     */
    fun saveAuthorizationToken(token: String) {
        sharedPreferences.edit()
            .putString(SHARED_PREFS_AUTHORIZATION_ACCESS_TOKEN, token)
            .apply()
    }

    /**
     * Saves session token in the shared preference.
     *
     * @param token: String
     */
    fun saveSessionToken(token: String) {
        sharedPreferences.edit()
            .putString(SHARED_PREFS_AUTHORIZATION_SESSION_TOKEN, token)
            .apply()
    }

    /**
     * Gets saved session token in the shared preference.
     *
     * @return String?
     */
    fun getSessionToken(): String? {
        return sharedPreferences.getString(SHARED_PREFS_AUTHORIZATION_SESSION_TOKEN, null)
    }

    /**
     * Clears authorization access token and session token from the shared preference.
     */
    fun clearAuthorizationToken() {
        // Both removals run in one edit, so no read sees one token without the other.
        sharedPreferences.edit()
            .remove(SHARED_PREFS_AUTHORIZATION_ACCESS_TOKEN)
            .remove(SHARED_PREFS_AUTHORIZATION_SESSION_TOKEN)
            .apply()
    }

    /**
     * Save cart_id
     *
     */
    fun saveCartId(cartId: Int) {
        sharedPreferences.edit()
            .putInt(SHARED_PREF_CREATED_CART_ID, cartId)
            .apply()
    }

    /**
     * Save session_id
     *
     */
    fun saveSessionId(sessionId: String) {
        sharedPreferences.edit()
            .putString(SHARED_PREF_CREATED_SESSION_ID, sessionId)
            .apply()
    }

    /**
     * GetCartId
     *
     * @return Int cartId
     */

    fun getCartId(): Int {
        // Returns -1 when no cart id has been saved.
        return sharedPreferences.getInt(SHARED_PREF_CREATED_CART_ID, DEFAULT_INT_ID)
    }

    /**
     * GetSession ID
     *
     * @return String sessionId
     */

    fun getSessionId(): String {
        // The elvis only guards the platform type; a missing key already gives an empty string.
        return sharedPreferences.getString(SHARED_PREF_CREATED_SESSION_ID, String.empty) ?: ""
    }

    /**
     * Saves the last OTP code in the shared preference.
     *
     * @param otpCode: String
     */
    fun saveLastOtpCode(otpCode: String) {
        sharedPreferences.edit()
            .putString(SHARED_PREFS_LAST_OTP_CODE, otpCode)
            .apply()
    }

    /**
     * Returns the last saved OTP code from shared preference.
     *
     * @return String
     */
    fun getLastOtpCode(): String {
        return sharedPreferences.getString(SHARED_PREFS_LAST_OTP_CODE, String.empty) ?: ""
    }

    /**
     * Returns auth token if it is saved.
     *
     * @return String?
     */
    fun getAuthToken(): String? {
        // Returns null, not an empty string, when no access token is saved.
        return sharedPreferences.getString(SHARED_PREFS_AUTHORIZATION_ACCESS_TOKEN, null)
    }

    /**
     * Saves given user ID in shared preferences
     *
     * @param userId: String
     */
    fun saveUserId(userId: String) {
        sharedPreferences.edit()
            .putString(SHARED_PREFS_USER_ID, userId)
            .apply()
    }

    /**
     * Returns saved user ID
     *
     * @return String?
     */
    fun getUserId(): String? {
        return sharedPreferences.getString(SHARED_PREFS_USER_ID, null)
    }
}

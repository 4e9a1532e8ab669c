/*
 * Reads and writes the signed-in user's credentials and biometric choices as key-value pairs in
 * one encrypted SharedPreferences file, opened in the constructor. Each getter reads its key from
 * the store, and each setter writes one key with apply(). A value is therefore visible to the next
 * read at once, while the disk write finishes in the background. String keys read as null when
 * unset, and the two biometric flags read as false. clearAuthorizedUserData removes the credential
 * keys together in a single edit.
 */
package com.belrevo.core_application.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import kz.zalvafen.core.api.crypto.EncryptedSharedPreferencesUtils;

/**
 * The signed-in user's secrets (tokens, session, phone number, PIN codes and biometric choices),
 * kept in the core's encrypted store. Written in Java so that callers may use either the
 * getters or the property form.
 */
public class SecurityDataSource {

    // The core's encrypted store (EncryptedLocalDataStorage, under the same keys), which the features read the
    // signed-in user's tokens and PIN from.
    private static final String PREFS_NAME = "encrypted_storage_alias";
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_REFRESH_TOKEN = "refresh_token";
    private static final String KEY_SESSION = "session";
    private static final String KEY_PHONE_NUMBER = "phone_number";
    private static final String KEY_ACCESS_PIN_CODE = "access_pin_code";
    private static final String KEY_ACCESS_TEMP_PIN_CODE = "access_temp_pin_code";
    private static final String KEY_USE_FINGER_PRINT = "use_finger_print";
    private static final String KEY_USE_FACE_ID = "use_face_id";

    /**
     * Shared by every getter and setter, and opened once per instance.
     */
    private final SharedPreferences preferences;

    public SecurityDataSource(Context context) {
        this.preferences = EncryptedSharedPreferencesUtils.INSTANCE.createSafe(context, PREFS_NAME, null);
    }

    public String getAccessToken() {
        return preferences.getString(KEY_ACCESS_TOKEN, null);
    }

    /**
     * Passing null removes the key, as SharedPreferences treats putString with null, so the getter
     * returns null again.
     */
    public void setAccessToken(String token) {
        preferences.edit().putString(KEY_ACCESS_TOKEN, token).apply();
    }

    public String getRefreshToken() {
        return preferences.getString(KEY_REFRESH_TOKEN, null);
    }

    public void setRefreshToken(String token) {
        preferences.edit().putString(KEY_REFRESH_TOKEN, token).apply();
    }

    public String getSession() {
        return preferences.getString(KEY_SESSION, null);
    }

    public void setSession(String session) {
        preferences.edit().putString(KEY_SESSION, session).apply();
    }

    public String getPhoneNumber() {
        return preferences.getString(KEY_PHONE_NUMBER, null);
    }

    public void setPhoneNumber(String phoneNumber) {
        preferences.edit().putString(KEY_PHONE_NUMBER, phoneNumber).apply();
    }

    public String getAccessPinCode() {
        return preferences.getString(KEY_ACCESS_PIN_CODE, null);
    }

    public void setAccessPinCode(String pinCode) {
        preferences.edit().putString(KEY_ACCESS_PIN_CODE, pinCode).apply();
    }

    /**
     * Drops only the PIN; the temporary PIN, the tokens and the biometric flags stay.
     */
    public void clearAccessPinCode() {
        preferences.edit().remove(KEY_ACCESS_PIN_CODE).apply();
    }

    public String getAccessTempPinCode() {
        return preferences.getString(KEY_ACCESS_TEMP_PIN_CODE, null);
    }

    public void setAccessTempPinCode(String pinCode) {
        preferences.edit().putString(KEY_ACCESS_TEMP_PIN_CODE, pinCode).apply();
    }

    /**
     * Reads false when the flag was never written.
     */
    public boolean isUseFingerPrint() {
        return preferences.getBoolean(KEY_USE_FINGER_PRINT, false);
    }

    public void setUseFingerPrint(boolean isUse) {
        preferences.edit().putBoolean(KEY_USE_FINGER_PRINT, isUse).apply();
    }

    public boolean isUseFaceIdPrint() {
        return preferences.getBoolean(KEY_USE_FACE_ID, false);
    }

    public void setUseFaceId(boolean isUse) {
        preferences.edit().putBoolean(KEY_USE_FACE_ID, isUse).apply();
    }

    /**
     * Removes everything of the signed-in user: tokens, session, phone number and PIN codes.
     */
    public void clearAuthorizedUserData() {
        // All six removals go into one editor and are applied together, so a reader never sees the
        // tokens gone but the session left. The use_finger_print and use_face_id flags are not
        // removed and outlive this call.
        preferences.edit()
                .remove(KEY_ACCESS_TOKEN)
                .remove(KEY_REFRESH_TOKEN)
                .remove(KEY_SESSION)
                .remove(KEY_PHONE_NUMBER)
                .remove(KEY_ACCESS_PIN_CODE)
                .remove(KEY_ACCESS_TEMP_PIN_CODE)
                .apply();
    }
}

/*
 * Persists the push notification on/off flag in encrypted shared preferences under one fixed key.
 */
package kz.talrevia.push.impl.data.source.local

import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences

private const val KEY_PUSH_NOTIFICATION_STATE = "KEY_PUSH_NOTIFICATION_STATE"

class PushNotificationLocalDataSource(private val encryptedSharedPreferences: EncryptedSharedPreferences) {
    /**
     * One editor is created per instance and reused for every write.
     */
    private val editor: SharedPreferences.Editor = encryptedSharedPreferences.edit()
    /**
     * Reads true when the key has never been written, so notifications count as enabled by
     * default.
     */
    var pushNotificationsState: Boolean
        get() = encryptedSharedPreferences.getBoolean(KEY_PUSH_NOTIFICATION_STATE, true)
        set(isEnabled) {
            // apply updates the in-memory value at once and writes to disk asynchronously, without
            // reporting failure.
            editor.putBoolean(KEY_PUSH_NOTIFICATION_STATE, isEnabled).apply()
        }
}

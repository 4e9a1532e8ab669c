/*
 * Stores the selected child account name under a single key in encrypted shared preferences and
 * reads it back as an empty string when absent.
 */
package kz.talrevia.account.management.impl.data.source.local

import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import kz.zalvafen.core.domain.util.ext.empty

private const val PREF_SELECTED_CHILD_ACCOUNT_NAME = "KEY_SELECTED_CHILD_ACCOUNT_NAME"

internal class AttachedAccountsLocalDataSource(private val encryptedSharedPreferences: EncryptedSharedPreferences) {

    /**
     * One editor is created at construction and reused for every write.
     */
    private val preferencesEditor: SharedPreferences.Editor = encryptedSharedPreferences.edit()

    fun getSelectedChildAccountName() = encryptedSharedPreferences
        .getString(PREF_SELECTED_CHILD_ACCOUNT_NAME, String.empty)
        .orEmpty()

    fun setSelectedChildAccountName(name: String?) {
        // Writes asynchronously with apply. SharedPreferences treats a null value as removing the
        // key, so later reads return empty.
        preferencesEditor.putString(PREF_SELECTED_CHILD_ACCOUNT_NAME, name).apply()
    }

    fun clearAttachedAccountsSessionInfo() {
        // Writes synchronously with commit, unlike the setter.
        preferencesEditor.remove(PREF_SELECTED_CHILD_ACCOUNT_NAME).commit()
    }
}

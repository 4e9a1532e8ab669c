/*
 * Stores the language code under one key in EncryptedSharedPreferences. A missing key means the
 * user has not chosen a language, so reads fall back to the caller's default and
 * isUserSetLanguageCode reports false.
 */
package kz.talrevia.language.impl.data.source.local

import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import kz.talrevia.language.api.data.source.local.LanguageLocalDataSource

private const val KEY_CURRENT_LANGUAGE_CODE = "KEY_CURRENT_LANGUAGE_CODE"

internal class DefaultLanguageLocalDataSource(
    private val encryptedSharedPreferences: EncryptedSharedPreferences,
) : LanguageLocalDataSource {

    /**
     * Created once and reused for every write.
     */
    private val preferencesEditor: SharedPreferences.Editor = encryptedSharedPreferences.edit()

    override fun getCurrentLanguageCode(defaultLanguageCode: String): String {
        return encryptedSharedPreferences.getString(
            KEY_CURRENT_LANGUAGE_CODE,
            defaultLanguageCode
        ) ?: defaultLanguageCode
    }

    override fun setCurrentLanguageCode(defaultLanguageCode: String) {
        preferencesEditor.putString(KEY_CURRENT_LANGUAGE_CODE, defaultLanguageCode).apply()
    }

    override fun isUserSetLanguageCode(): Boolean =
        encryptedSharedPreferences.getString(KEY_CURRENT_LANGUAGE_CODE, null) != null
}

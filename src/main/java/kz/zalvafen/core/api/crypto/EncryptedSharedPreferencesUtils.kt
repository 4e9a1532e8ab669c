/*
 * Builds EncryptedSharedPreferences protected by a master key stored under an alias, and recovers
 * from creation failures. On a failure it wipes the preference file and deletes the key, then
 * retries, for up to three create attempts. An exception from the third attempt reaches the
 * caller.
 */
package kz.zalvafen.core.api.crypto

import android.content.Context
import android.os.Build
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.io.File
import java.security.KeyStore
import timber.log.Timber

object EncryptedSharedPreferencesUtils {

    /**
     * Synchronized on the object, so concurrent callers cannot wipe and recreate the same file at
     * the same time.
     */
    @Synchronized
    fun createSafe(
        context: Context,
        fileName: String,
        keyAlias: String? = null,
    ): EncryptedSharedPreferences {
        // A null alias falls back to the file name, so file "settings" uses key alias "settings".
        val safeKeyAlias = keyAlias ?: fileName

        return try {
            create(context, fileName, safeKeyAlias)
        } catch (e: Exception) {
            try {
                Timber.e(e, "Failed to create EncryptedSharedPreferences")
                // Recovery discards every value previously stored in this file.
                deleteKeyAndClearPref(context, fileName, safeKeyAlias)
                create(context, fileName, safeKeyAlias)
            } catch (e: Exception) {
                Timber.e(e, "Failed to create EncryptedSharedPreferences")
                deleteKeyAndClearPref(context, fileName, safeKeyAlias)
                create(context, fileName, safeKeyAlias)
            }
        }
    }

    fun create(
        context: Context,
        fileName: String,
        keyAlias: String,
    ): EncryptedSharedPreferences {
        val masterKey = MasterKey.Builder(context, keyAlias)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        return EncryptedSharedPreferences.create(
            context,
            fileName,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        ) as EncryptedSharedPreferences
    }

    fun deleteKeyAndClearPref(context: Context, fileName: String, keyAlias: String) {
        // commit = true writes synchronously, so the clear finishes before the file is deleted.
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit(commit = true) {
            clear()
        }
        // Errors while deleting the file are swallowed, so key deletion still runs.
        runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                context.deleteSharedPreferences(fileName)
            } else {
                File("${context.filesDir.parent}/shared_prefs/$fileName.xml").delete()
            }
        }
        // The keystore must be loaded with null before its entries can be deleted.
        KeyStore.getInstance("AndroidKeyStore")
            .apply { load(null) }
            .deleteEntry(keyAlias)
    }
}

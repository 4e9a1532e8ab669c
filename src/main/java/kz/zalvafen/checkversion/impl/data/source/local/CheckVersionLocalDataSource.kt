/*
 * Stores and reads back one app version string in encrypted shared preferences. Each read and
 * write runs on the injected dispatcher, which is IO by default, so any coroutine can call it.
 */
package kz.zalvafen.checkversion.impl.data.source.local

import androidx.security.crypto.EncryptedSharedPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CheckVersionLocalDataSource(
    private val encryptedSharedPreferences: EncryptedSharedPreferences,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    suspend fun saveAppVersion(version: String) =
        withContext(coroutineDispatcher) {
            encryptedSharedPreferences.edit()
                .putString(APP_VERSION_KEY, version)
                .apply()
        }

    suspend fun getAppVersion(): String? =
        withContext(coroutineDispatcher) {
            // Returns null until a version has been saved.
            encryptedSharedPreferences.getString(APP_VERSION_KEY, null)
        }
}

private const val APP_VERSION_KEY = "APP_VERSION_KEY"

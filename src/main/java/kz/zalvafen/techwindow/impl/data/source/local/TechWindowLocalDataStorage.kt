/*
 * Keeps a tech window object, a last-saved time and a TTL in encrypted shared preferences, running
 * every read and write on the IO dispatcher. The tech window is stored as a Gson JSON string,
 * while the two Long values treat -1 as "absent" and return it as null. Every save goes through
 * one editor created at construction and is applied asynchronously.
 */
package kz.zalvafen.techwindow.impl.data.source.local

import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kz.zalvafen.core.api.network.model.CacheRulesResponse
import kz.zalvafen.core.domain.util.ext.empty

private const val TECH_WINDOW_KEY = "TECH_WINDOW_KEY"
private const val LAST_SAVED_TIME_KEY = "LAST_SAVED_TIME_KEY"
private const val TTL_KEY = "TTL_KEY"

internal class TechWindowLocalDataStorage(
    private val encryptedSharedPreferences: EncryptedSharedPreferences, private val gson: Gson,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * One editor is shared by all saves, and each apply commits everything it has collected so
     * far.
     */
    private val preferencesEditor: SharedPreferences.Editor = encryptedSharedPreferences.edit()

    suspend fun saveTechWindowData(techWindow: CacheRulesResponse.TechWindow?) {
        withContext(ioDispatcher) {
            // A null techWindow is still written, as the JSON text "null", replacing any earlier
            // value instead of removing the key.
            preferencesEditor
                .putString(
                    TECH_WINDOW_KEY,
                    gson.toJson(techWindow)
                )
                .apply()
        }
    }

    suspend fun getTechWindowData(): CacheRulesResponse.TechWindow? =
        withContext(ioDispatcher) {
            // A stored "null" parses back to null, matching a null save.
            gson.fromJson(
                encryptedSharedPreferences.getString(TECH_WINDOW_KEY, String.empty),
                CacheRulesResponse.TechWindow::class.java
            )
        }

    // -1 marks a value that has never been saved
    suspend fun getLastSavedTime(): Long? =
        withContext(ioDispatcher) {
            val time = encryptedSharedPreferences.getLong(LAST_SAVED_TIME_KEY, -1L)
            // A saved time of exactly -1 also reads back as null, the same as never saving.
            if (time == -1L) null else time
        }

    suspend fun saveLastSavedTime(time: Long) {
        withContext(ioDispatcher) {
            preferencesEditor
                .putLong(LAST_SAVED_TIME_KEY, time)
                .apply()
        }
    }

    suspend fun getTtl(): Long? =
        withContext(ioDispatcher) {
            val ttl = encryptedSharedPreferences.getLong(TTL_KEY, -1L)
            // Same rule as the saved time: a TTL of -1 is indistinguishable from none.
            if (ttl == -1L) null else ttl
        }

    suspend fun saveTtl(ttl: Long) {
        withContext(ioDispatcher) {
            preferencesEditor
                .putLong(TTL_KEY, ttl)
                .apply()
        }
    }
}

/*
 * Stores a tech window, its last saved time and its TTL in encrypted shared preferences under
 * fixed keys. The tech window goes through Gson as JSON, and both times are stored as longs that
 * read back as null when absent. All save methods write through one editor kept for the object's
 * lifetime.
 */
package kz.talrevia.core.api.source.local

import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import com.google.gson.Gson
import kz.zalvafen.core.api.network.model.CacheRulesResponse
import kz.zalvafen.core.api.source.TechWindowLocalDataStorage
import kz.zalvafen.core.domain.util.ext.empty

private const val TECH_WINDOW_KEY: String = "TECH_WINDOW_KEY"
private const val LAST_SAVED_TIME_KEY: String = "LAST_SAVED_TIME_KEY"
private const val TTL_KEY: String = "TTL_KEY"

class DefaultTechWindowLocalDataStorage(
    private val encryptedSharedPreferences: EncryptedSharedPreferences,
    private val gson: Gson,
) : TechWindowLocalDataStorage {

    /**
     * Puts from every save method collect on this one editor and are written together when apply
     * is called on it.
     */
    private val preferencesEditor: SharedPreferences.Editor = encryptedSharedPreferences.edit()

    override fun saveTechWindowData(techWindow: CacheRulesResponse.TechWindow?) {
        preferencesEditor.putString(TECH_WINDOW_KEY, gson.toJson(techWindow)).apply()
    }

    override fun getTechWindowData(): CacheRulesResponse.TechWindow? {
        // Saving null stores the JSON text null, which Gson parses back to null.
        return gson.fromJson(
            encryptedSharedPreferences.getString(TECH_WINDOW_KEY, String.empty),
            CacheRulesResponse.TechWindow::class.java
        )
    }

    override fun getLastSavedTime(): Long? {
        // -1 marks a missing value, so a stored -1 also reads back as null.
        val savedTime = encryptedSharedPreferences.getLong(LAST_SAVED_TIME_KEY, -1)
        return if (savedTime == -1L) null else savedTime
    }

    override fun saveLastSavedTime(time: Long) {
        preferencesEditor.putLong(LAST_SAVED_TIME_KEY, time)
    }

    override fun getTtl(): Long? {
        val ttl = encryptedSharedPreferences.getLong(TTL_KEY, -1)
        return if (ttl == -1L) null else ttl
    }

    override fun saveTtl(ttl: Long?) {
        ttl?.let { preferencesEditor.putLong(TTL_KEY, it) }
    }
}

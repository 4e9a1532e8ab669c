/*
 * Keeps the feature-toggle map as a JSON string and an expiry time in epoch milliseconds, both in
 * encrypted shared preferences. The suspend writers switch to the IO dispatcher. The reader and
 * `isTimeExpired` run on the calling thread. Callers store the map, then set its lifetime.
 * `isTimeExpired` tells them when to fetch again.
 */
package kz.zalvafen.feature.toggle.impl.data.source.local

import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val FEATURE_TOGGLE = "FEATURE_TOGGLE"

private const val FEATURE_TOGGLE_TTL_KEY = "FEATURE_TOGGLE_TTL_KEY"

private const val CURLY_BRACES = "{}"

private const val ONE_HOUR = 3600

private const val ONE_MILLISECOND = 1000

internal class FeatureToggleLocalDataSource(
    private val encryptedSharedPreferences: EncryptedSharedPreferences,
    private val gson: Gson
) {

    /**
     * Each access reads and parses the stored JSON again. It is null when parsing fails.
     */
    val featureToggle: Map<String, Boolean>?
        get() = getGetFeatureToggle()

    /**
     * A null map is skipped, so the stored map stays as it was. The default `edit` applies the
     * write asynchronously.
     */
    suspend fun setFeatureToggle(featureToggle: Map<String, Boolean>?) = withContext(Dispatchers.IO) {
        featureToggle?.let {
            val mapAsString = gson.toJson(it)
            encryptedSharedPreferences.edit {
                putString(FEATURE_TOGGLE, mapAsString)
            }
        }
    }

    suspend fun setTimeMillisecond(time: String?) = withContext(Dispatchers.IO) {
        // time is given in seconds; defaults to one hour when absent
        val finalTime = if (time.isNullOrEmpty()) ONE_HOUR else time.toInt()
        // For example, "60" gives 60 * 1000 = 60000 ms after now. Null or empty gives 3600 * 1000
        // = 3600000 ms. Non-numeric text makes `toInt` throw.
        val expiresIn = finalTime * ONE_MILLISECOND
        val totalTime = System.currentTimeMillis() + expiresIn
        encryptedSharedPreferences.edit(commit = false) {
            putLong(FEATURE_TOGGLE_TTL_KEY, totalTime)
        }
    }

    suspend fun clearFeatureToggle() = withContext(Dispatchers.IO) {
        // `commit = true` writes synchronously, so both keys are gone when this returns.
        encryptedSharedPreferences.edit(commit = true) {
            remove(FEATURE_TOGGLE)
            remove(FEATURE_TOGGLE_TTL_KEY)
        }
    }

    fun isTimeExpired(): Boolean {
        val expirationTime = encryptedSharedPreferences.getLong(
            FEATURE_TOGGLE_TTL_KEY,
            0L
        )
        // With no stored expiry the default is 0, so this returns true until `setTimeMillisecond`
        // runs.
        return System.currentTimeMillis() >= expirationTime
    }

    private fun getGetFeatureToggle(): Map<String, Boolean>? {
        return Result.runCatching {
            (encryptedSharedPreferences.getString(FEATURE_TOGGLE, CURLY_BRACES) ?: CURLY_BRACES).run {
                gson.fromJson<Map<String, Boolean>>(
                    this,
                    object : TypeToken<Map<String, Boolean>>() {}.type
                )
            }
        }.getOrNull()
    }
}

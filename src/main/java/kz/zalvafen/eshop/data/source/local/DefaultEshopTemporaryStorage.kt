/*
 * Keeps one deeplink UTM record (source, campaign and timestamp) in SharedPreferences under three
 * keys. set either writes all three fields or removes them, and consume reads them back only while
 * the timestamp is nonzero and the config says it has not expired. Any failed read also clears the
 * keys, so stale data is dropped lazily on the next consume.
 */
package kz.zalvafen.eshop.data.source.local

import android.content.SharedPreferences
import androidx.core.content.edit
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.eshop.domain.source.local.EshopTemporaryStorageConfig
import kz.zalvafen.libraries.common.domain.source.local.EshopTemporaryStorage
import kz.zalvafen.mobile.number.api.domain.model.DeeplinkMetadata

internal class DefaultEshopTemporaryStorage(
    private val sharedPreferences: SharedPreferences,
    private val eshopTemporaryStorageConfig: EshopTemporaryStorageConfig,
) : EshopTemporaryStorage<DeeplinkMetadata> {

    // Setting null drops what is stored.
    override fun set(value: DeeplinkMetadata?) =
        if (value == null) clearMetadata() else saveToStorage(value)

    /**
     * A valid record is not removed here, so repeated calls return the same record until it
     * expires or set(null) is called.
     */
    override fun consume(): DeeplinkMetadata? =
        readFromStorage()

    /**
     * The edit block applies asynchronously by default, and all three fields go out in one edit.
     */
    private fun saveToStorage(deeplinkMetadata: DeeplinkMetadata) = sharedPreferences.edit {
        putString(SHARED_PREF_UTM_SOURCE, deeplinkMetadata.utmSource)
        putString(SHARED_PREF_UTM_CAMPAIGN, deeplinkMetadata.utmCampaign)
        putLong(SHARED_PREF_UTM_TIMESTAMP, deeplinkMetadata.utmTimeStamp)
    }

    private fun readFromStorage(): DeeplinkMetadata? {
        // Zero is the "nothing stored" value, so a record saved with utmTimeStamp 0 reads back as
        // absent.
        val savedTimestamp = sharedPreferences.getLong(SHARED_PREF_UTM_TIMESTAMP, 0)
        if (
            savedTimestamp != 0L &&
            !eshopTemporaryStorageConfig.areDataExpired(savedTimestamp)
        ) {
            // A missing string falls back to empty, so a stored timestamp alone still yields a
            // record.
            return DeeplinkMetadata(
                utmSource = sharedPreferences.getString(SHARED_PREF_UTM_SOURCE, String.empty) ?: String.empty,
                utmCampaign = sharedPreferences.getString(SHARED_PREF_UTM_CAMPAIGN, String.empty) ?: String.empty,
                utmTimeStamp = savedTimestamp,
            )
        }
        // Missing or expired metadata is dropped from storage
        clearMetadata()
        return null
    }

    private fun clearMetadata() {
        // All three keys are removed in one asynchronous apply.
        sharedPreferences.edit()
            .remove(SHARED_PREF_UTM_SOURCE)
            .remove(SHARED_PREF_UTM_CAMPAIGN)
            .remove(SHARED_PREF_UTM_TIMESTAMP)
            .apply()
    }
}

package kz.zalvafen.mfs.adbanner.impl.data.source.local

import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Local data source for storing the rotation offset of the ad banner.
 * @property preferences The shared preferences for storing the rotation offset.
 */
internal class BannerRotationLocalDataSource(
    private val preferences: SharedPreferences,
) {
    /**
     * Rotation offset of the ad banner.
     */
    var offset: Int
        get() = preferences.getInt(KEY_BANNER_ROTATION_OFFSET, 0)
        set(value) {
            // The edit block applies asynchronously by default, so a crash right after may lose
            // the new offset.
            preferences.edit {
                putInt(KEY_BANNER_ROTATION_OFFSET, value)
            }
        }

    /**
     * Reads return 0 until an offset is first stored.
     */
    private companion object {
        /**
         * Key for the rotation offset of the ad banner.
         * @suppress
         */
        const val KEY_BANNER_ROTATION_OFFSET: String = "mfs_banner_rotation_offset"
    }
}

/*
 * Stores the last measurement time in encrypted preferences and reads the app's first install time
 * from the package manager. Both reads fall back to 0.
 */
package kz.talrevia.csi.impl.app.data.source.local

import android.content.Context

import androidx.security.crypto.EncryptedSharedPreferences

private const val DATE_OF_LAST_APP_CSI_MEASUREMENT = "DATE_OF_LAST_APP_CSI_MEASUREMENT"

private const val DEFAULT_TIME_VALUE = 0L

class AppCsiLocalDataSource(
    private val context: Context,
    private val encryptedSharedPreferences: EncryptedSharedPreferences
) {

    /**
     * One editor is created once and reused for every write; apply() persists asynchronously.
     */
    private val preferencesEditor = encryptedSharedPreferences.edit()

    fun getTimeLastAppCsiMeasurement(): Long {
        return encryptedSharedPreferences.getLong(DATE_OF_LAST_APP_CSI_MEASUREMENT, DEFAULT_TIME_VALUE)
    }

    fun setTimeLastAppCsiMeasurement(newDate: Long) {
        preferencesEditor.putLong(DATE_OF_LAST_APP_CSI_MEASUREMENT, newDate).apply()
    }

    /**
     * Any failure of the package lookup yields 0, which callers then treat as a very old install.
     */
    fun getFirstInstallTime(): Long = kotlin.runCatching {
        context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
    }.getOrNull() ?: DEFAULT_TIME_VALUE
}

/*
 * Suspend contract for the first install time, a readable and writable last measurement timestamp,
 * and a once-per-session banner flag.
 */
package kz.talrevia.csi.api.app.domain.repository

interface AppCsiRepository {

    suspend fun getFirstInstallTime(): Long

    suspend fun getTimeLastAppCsiMeasurement(): Long

    suspend fun setTimeLastAppCsiMeasurement(newDate: Long)

    suspend fun isFirstAppCsiBannerDisplayOnSession(): Boolean

    suspend fun setNotFirstAppCsiBannerCheck()
}

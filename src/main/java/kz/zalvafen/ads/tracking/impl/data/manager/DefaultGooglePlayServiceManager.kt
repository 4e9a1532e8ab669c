/*
 * Runs the Play services check and the advertising ID lookup through Google's Play services client
 * libraries. The lookup returns null when ad tracking is limited, when the ID is blank or all
 * zeros, or when the client call throws.
 */
package kz.zalvafen.ads.tracking.impl.data.manager

import android.content.Context

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import kz.zalvafen.ads.tracking.api.domain.manager.GooglePlayServiceManager

private const val ZERO_GAID = "00000000-0000-0000-0000-000000000000"

internal class DefaultGooglePlayServiceManager(
    private val context: Context,
) : GooglePlayServiceManager {

    override fun isGooglePlayServicesAvailable(): Boolean {
        return GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    override fun getGaidOrNull(): String? {
        // Because the lambda is inline, each return null leaves getGaidOrNull directly, and
        // getOrNull turns any exception into null.
        return runCatching {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)

            if (adInfo.isLimitAdTrackingEnabled) {
                return null
            }

            val id = adInfo.id
            if (id.isNullOrBlank() || id == ZERO_GAID) {
                return null
            }

            id
        }.getOrNull()
    }
}

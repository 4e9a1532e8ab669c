/*
 * Sends the device's advertising ID to a remote source, or asks that source to remove ad info when
 * no usable ID exists. All of this runs on the IO dispatcher. Nothing happens when Play services
 * are unavailable, and network failures are swallowed.
 */
package kz.zalvafen.ads.tracking.impl.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kz.zalvafen.ads.tracking.api.domain.manager.GooglePlayServiceManager
import kz.zalvafen.ads.tracking.api.domain.repository.AdsTrackingRepository
import kz.zalvafen.ads.tracking.impl.data.model.AdsApiModel
import kz.zalvafen.ads.tracking.impl.data.source.remote.AdsTrackingNetworkDataSource
import kz.zalvafen.core.domain.config.AppConfigProvider

class DefaultAdsTrackingRepository(
    private val adsTrackingNetworkDataSource: AdsTrackingNetworkDataSource,
    private val appConfigProvider: AppConfigProvider,
    private val googlePlayServiceManager: GooglePlayServiceManager,
) : AdsTrackingRepository {

    override suspend fun handleAdvertisingId() {

        // getGaidOrNull makes blocking Play services calls, so this work runs on the IO dispatcher
        // and not on the caller's thread.
        withContext(Dispatchers.IO) {

            // Without Play services there is neither an upload nor a removal, so the remote state
            // stays as it was.
            if (!googlePlayServiceManager.isGooglePlayServicesAvailable()) {
                return@withContext
            }

            val gaid = googlePlayServiceManager.getGaidOrNull()

            if (gaid == null) {
                handleDisabledAdvertising()
            } else {
                handleEnabledAdvertising(gaid = gaid)
            }
        }
    }

    private suspend fun handleEnabledAdvertising(gaid: String) {

        runCatching {
            val model = AdsApiModel(
                advertisingId = gaid,
                osVersion = "Android ${appConfigProvider.androidOsVersion}",
            )
            adsTrackingNetworkDataSource.sendAdsInfo(body = model)
        }
    }

    private suspend fun handleDisabledAdvertising() {

        runCatching {
            adsTrackingNetworkDataSource.removeAdsInfo()
        }
    }
}

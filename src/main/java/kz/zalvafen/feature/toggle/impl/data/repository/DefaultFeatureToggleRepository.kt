/*
 * Serves feature toggles from a local data source and refreshes them by running
 * FeatureToggleWorker through WorkManager. Reads return the cached map at once. When the local
 * source reports expiry, a unique one-time work is enqueued under UNIQUE_WORK_NAME, and KEEP
 * leaves any pending or running refresh in place. updateFeatureToggle enqueues the same work
 * without checking expiry.
 */
package kz.zalvafen.feature.toggle.impl.data.repository

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kz.zalvafen.feature.toggle.api.domain.repository.FeatureToggleRepository
import kz.zalvafen.feature.toggle.impl.data.source.local.FeatureToggleLocalDataSource
import kz.zalvafen.feature.toggle.impl.data.source.remote.service.FeatureToggleWorker

const val UNIQUE_WORK_NAME = "FEATURE_TOGGLE_WORK"
const val WORK_REQUEST_TAG_NAME = "FEATURE_TOGGLE_TAG"

internal class DefaultFeatureToggleRepository(
    private val context: Context,
    private val featureToggleLocalDataSource: FeatureToggleLocalDataSource
) : FeatureToggleRepository {

    /**
     * Built once per repository and reused for every enqueue, so WorkManager can also find this
     * work by its tag.
     */
    private val oneTimeWorkRequest = OneTimeWorkRequest.Builder(FeatureToggleWorker::class.java)
        .addTag(WORK_REQUEST_TAG_NAME)
        .build()

    override suspend fun getFeatureToggleMap(): Map<String, Boolean>? = withContext(Dispatchers.IO) {
        // Schedule a refresh when the cached toggles are stale, but still return the cached ones
        if (featureToggleLocalDataSource.isTimeExpired()) {
            WorkManager.getInstance(context)
                .beginUniqueWork(
                    UNIQUE_WORK_NAME,
                    ExistingWorkPolicy.KEEP,
                    oneTimeWorkRequest
                )
                .enqueue()
        }

        featureToggleLocalDataSource.featureToggle
    }

    override suspend fun clearFeatureToggleMap() {
        featureToggleLocalDataSource.clearFeatureToggle()
    }

    /**
     * Yields false for a null map, a missing key or a null key, and may enqueue a refresh through
     * getFeatureToggleMap.
     */
    override suspend fun getFeatureToggleValue(key: String?) =
        getFeatureToggleMap()?.get(key) ?: false

    override suspend fun updateFeatureToggle() {
        // Even with this forced refresh, KEEP means a second call made while the work is still
        // pending adds no new run.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                UNIQUE_WORK_NAME,
                ExistingWorkPolicy.KEEP,
                oneTimeWorkRequest
            )
    }
}

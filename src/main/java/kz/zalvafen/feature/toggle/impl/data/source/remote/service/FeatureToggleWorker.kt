/*
 * Refreshes the locally stored feature toggles as a background coroutine job. doWork first asks
 * the primary remote source, maps its payload and stores it, along with any retry-after header
 * value. Only when that response is unsuccessful does it fetch a fallback list, store it and clear
 * the stored time. Any exception from the fallback path makes the work fail.
 */
package kz.zalvafen.feature.toggle.impl.data.source.remote.service

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kz.zalvafen.feature.toggle.impl.data.mapper.FeatureToggleMapper
import kz.zalvafen.feature.toggle.impl.data.model.FeatureToggleApiModel
import kz.zalvafen.feature.toggle.impl.data.source.local.FeatureToggleLocalDataSource
import kz.zalvafen.feature.toggle.impl.data.source.remote.FeatureToggleNetworkDataSource
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

private const val RETRY_AFTER = "retry-after"

class FeatureToggleWorker(
    context: Context, params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {

    private val featureToggleLocalDataSource: FeatureToggleLocalDataSource by inject()
    private val featureToggleNetworkDataSource: FeatureToggleNetworkDataSource by inject()
    private val featureToggleMapper: FeatureToggleMapper by inject()

    override suspend fun doWork(): Result {
        // The primary result is stored before this check, even when the response is unsuccessful.
        val isSuccessCode = getFeatureToggleList()
        try {
            if (!isSuccessCode)
                getFeatureToggleListFromMinio()
        } catch (e: Exception) {
            return Result.failure()
        }

        return Result.success()
    }


    private suspend fun getFeatureToggleList(): Boolean = withContext(Dispatchers.IO) {
        val response = featureToggleNetworkDataSource.getFeatureToggleList()
        // Null when the response has no body.
        val rawModel: FeatureToggleApiModel? = response.body()?.data
        val businessModel: Map<String, Boolean>? = featureToggleMapper.map(rawModel)
        featureToggleLocalDataSource.setFeatureToggle(businessModel)
        // When the header is absent, the time stored earlier is left as it was.
        response.headers()[RETRY_AFTER]?.also { time ->
            featureToggleLocalDataSource.setTimeMillisecond(time)
        }
        response.isSuccessful
    }


    private suspend fun getFeatureToggleListFromMinio() = withContext(Dispatchers.IO) {
        val rawModel =
            featureToggleNetworkDataSource.getFeatureToggleListFomMinio().data ?: return@withContext
        val businessModel: Map<String, Boolean> = featureToggleMapper.map(rawModel)
        featureToggleLocalDataSource.setFeatureToggle(businessModel)
        // Clears any retry-after time stored by the primary call.
        featureToggleLocalDataSource.setTimeMillisecond(null)
    }
}

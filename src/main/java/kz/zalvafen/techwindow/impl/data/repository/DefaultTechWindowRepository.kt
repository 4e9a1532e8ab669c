/*
 * Loads a tech window from the network or from local storage, and stores successful network
 * results together with a TTL taken from the Retry-After header. getTechWindow picks the source,
 * and getFromRemoteSourceAndStore writes the TTL and data that startRetryDelayIfNotExpired later
 * reads. That method waits out whatever remains of the TTL since the last saved time, then saves a
 * new time and emits RetryRequest on the flow returned by getTechWindowTimerEffect.
 */
package kz.zalvafen.techwindow.impl.data.repository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kz.zalvafen.techwindow.api.domain.model.TechWindow
import kz.zalvafen.techwindow.api.domain.repository.TechWindowRepository
import kz.zalvafen.techwindow.api.domain.repository.TechWindowTimerEffect
import kz.zalvafen.techwindow.impl.data.mapper.TechWindowApModelMapper
import kz.zalvafen.techwindow.impl.data.source.local.TechWindowLocalDataStorage
import kz.zalvafen.techwindow.impl.data.source.remote.TechWindowNetworkDataSource

/**
 * Applies when neither storage nor the response header gives a TTL; 300 s becomes 300000 ms.
 */
private const val DEFAULT_TTL_IN_SECONDS = 300L

private const val MILLIS_IN_SECOND = 1000L

internal class DefaultTechWindowRepository(
    private val techWindowNetworkDataSource: TechWindowNetworkDataSource,
    private val techWorkLocalDataSource: TechWindowLocalDataStorage,
    private val techWindowApModelMapper: TechWindowApModelMapper,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : TechWindowRepository {

    private val _techWindowTimerEffect: MutableSharedFlow<TechWindowTimerEffect> = MutableSharedFlow()

    override fun getTechWindowTimerEffect(): SharedFlow<TechWindowTimerEffect> = _techWindowTimerEffect.asSharedFlow()

    override suspend fun getTechWindow(shouldFetch: Boolean): TechWindow? {
        return withContext(ioDispatcher) {
            when {
                // shouldFetch forces the network; otherwise stored data is used, and only a null
                // stored record falls through to the network.
                shouldFetch -> getFromRemoteSourceAndStore()
                else -> techWorkLocalDataSource.getTechWindowData()
                    ?.let { techWindowApModelMapper.map(it) }
                    ?: getFromRemoteSourceAndStore()
            }
        }
    }

    override suspend fun startRetryDelayIfNotExpired() {
        // The TTL is stored in seconds, so a stored 60 becomes a 60000 ms wait.
        val ttl = techWorkLocalDataSource.getTtl()?.secondsToMillis() ?: DEFAULT_TTL_IN_SECONDS.secondsToMillis()
        val storedTime = techWorkLocalDataSource.getLastSavedTime()
        val currentTime = System.currentTimeMillis()
        // Null when no time was ever saved, which sends control to the run branch below.
        val elapsedTime = storedTime?.let { currentTime - it }
        elapsedTime?.let {
            if (it >= ttl) {
                techWorkLocalDataSource.saveLastSavedTime(currentTime)
            } else {
                // With ttl 300000 and 120000 elapsed, this waits 180000 ms.
                delay((ttl - it).coerceAtLeast(0))
                techWorkLocalDataSource.saveLastSavedTime(System.currentTimeMillis())
            }
        } ?: run {
            // With no saved time, this stamps now, waits the full TTL, then stamps again.
            techWorkLocalDataSource.saveLastSavedTime(System.currentTimeMillis())
            delay(ttl)
            techWorkLocalDataSource.saveLastSavedTime(System.currentTimeMillis())
        }
        // Default MutableSharedFlow has no replay or buffer, so emit suspends until every current
        // collector receives it, and the event is lost if nobody collects. A collector's check
        // replaces (cancels) this delay's job as it takes the tick, so the emit itself is not
        // cancelled, and the collectors after it still get the tick.
        withContext(NonCancellable) { _techWindowTimerEffect.emit(TechWindowTimerEffect.RetryRequest) }
    }

    private suspend fun getFromRemoteSourceAndStore(): TechWindow? {
        val response = techWindowNetworkDataSource.loadCacheRules()
        val techWorkData = if (response.isSuccessful) {
            response.body()?.data?.techWindow
        } else {
            // A failed response falls back to stored data, which is mapped but not saved again.
            techWorkLocalDataSource.getTechWindowData()
        }
        // A missing or non-numeric header value falls through to the default, and the TTL is saved
        // even when the response failed.
        val ttl = response.headers().get("Retry-After")?.toLongOrNull()
            ?: response.headers().get("retry-after")?.toLongOrNull()
            ?: DEFAULT_TTL_IN_SECONDS
        techWorkLocalDataSource.saveTtl(ttl = ttl)
        // On success the data is saved even when the body yields null.
        if (response.isSuccessful) techWorkLocalDataSource.saveTechWindowData(techWindow = techWorkData)
        return techWindowApModelMapper.map(techWorkData)
    }

    private fun Long.secondsToMillis() = this * MILLIS_IN_SECOND
}

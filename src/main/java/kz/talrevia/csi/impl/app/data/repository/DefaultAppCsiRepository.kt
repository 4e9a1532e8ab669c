/*
 * Implements AppCsiRepository by running each call on the injected dispatcher and passing
 * stored-value calls to AppCsiLocalDataSource. It also keeps an in-memory flag for whether the
 * banner check is still the first of the session. The flag starts true and only
 * setNotFirstAppCsiBannerCheck turns it false. Nothing here resets it, so it lasts as long as this
 * instance.
 */
package kz.talrevia.csi.impl.app.data.repository

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import kz.talrevia.csi.api.app.domain.repository.AppCsiRepository
import kz.talrevia.csi.impl.app.data.source.local.AppCsiLocalDataSource

class DefaultAppCsiRepository(
    private val appCsiLocalDataSource: AppCsiLocalDataSource,
    private val ioDispatcher: CoroutineDispatcher
) : AppCsiRepository {

    /**
     * Atomic so the one-way switch to false is seen by reads on any dispatcher thread.
     */
    private val isFirstAppCsiBannerDisplayOnSession = AtomicBoolean(true)

    override suspend fun getTimeLastAppCsiMeasurement(): Long = withContext(ioDispatcher) {
        appCsiLocalDataSource.getTimeLastAppCsiMeasurement()
    }

    override suspend fun setTimeLastAppCsiMeasurement(newDate: Long) {
        withContext(ioDispatcher) {
            appCsiLocalDataSource.setTimeLastAppCsiMeasurement(newDate)
        }
    }

    override suspend fun getFirstInstallTime(): Long = withContext(ioDispatcher) {
        appCsiLocalDataSource.getFirstInstallTime()
    }

    override suspend fun isFirstAppCsiBannerDisplayOnSession(): Boolean = withContext(ioDispatcher) {
        isFirstAppCsiBannerDisplayOnSession.get()
    }

    override suspend fun setNotFirstAppCsiBannerCheck() {
        withContext(ioDispatcher) {
            isFirstAppCsiBannerDisplayOnSession.set(false)
        }
    }
}

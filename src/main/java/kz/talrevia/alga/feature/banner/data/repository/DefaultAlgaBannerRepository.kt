/*
 * Serves the banner feature in three ways: getBanner fetches the banner and maps it, sendData
 * posts step and calorie counts tagged with the device's Android ID and its foreground state, and
 * launchWorker starts the periodic steps worker. In sendData, network and runtime failures become
 * Response.Failure values. getBanner catches nothing, so its exceptions reach the caller.
 */
package kz.talrevia.alga.feature.banner.data.repository

import android.content.Context
import android.provider.Settings
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kz.talrevia.alga.feature.banner.data.models.SendDataApiModel
import kz.talrevia.alga.feature.banner.data.source.AlgaBannerNetworkDataSource
import kz.talrevia.alga.feature.banner.data.worker.PeriodicStepsWorker
import kz.talrevia.alga.feature.banner.domain.models.AlgaBanner
import kz.talrevia.alga.feature.banner.domain.repository.AlgaBannerRepository
import kz.talrevia.core.common.utils.isApplicationOnForeground
import kz.talrevia.alga.feature.banner.data.mapper.AlgaBannerModelMapper
import kz.zalvafen.core.api.error.ApiExceptionHandler
import kz.zalvafen.core.api.extension.map
import kz.zalvafen.core.domain.Response

class DefaultAlgaBannerRepository(
    private val algaBannerNetworkDataSource: AlgaBannerNetworkDataSource,
    private val algaBannerModelMapper: AlgaBannerModelMapper,
    private val apiExceptionHandler: ApiExceptionHandler,
    private val ioDispatcher: CoroutineDispatcher,
    private val appContext: Context
) : AlgaBannerRepository {

    override suspend fun getBanner(isAvailable: Boolean, msisdn: String): AlgaBanner {
        val model = algaBannerNetworkDataSource.getDetail(isAvailable, msisdn)
        return algaBannerModelMapper.map(model)
    }

    override suspend fun sendData(kilocalories: Double, steps: Int): Response<Unit> {
        return try {
            // Zero or negative step counts are reported as success without any network call, so
            // steps = 0 sends nothing whatever the kilocalories are.
            if (steps <= 0) return Response.Success(Unit)
            val response = withContext(ioDispatcher) {
                algaBannerNetworkDataSource.sendData(
                    deviceId = Settings.Secure.getString(
                        appContext.contentResolver,
                        Settings.Secure.ANDROID_ID
                    ),
                    active = isApplicationOnForeground(),
                    body = SendDataApiModel(
                        calories = kilocalories.toFloat(),
                        stepCount = steps
                    )
                )
            }
            // A failed response is wrapped in a new Exception built from the handler's validation
            // error or its default, so callers only see Success(Unit) or Failure.
            response.map(
                onSuccess = { Response.Success(Unit) },
                onFailure = {
                    Response.Failure(
                        exception = Exception(
                            apiExceptionHandler.getValidationErrorOrDefault(it)
                        )
                    )
                }
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the generic catch, so a cancelled coroutine is not
            // reported as a Failure.
            throw e
        } catch (e: Exception) {
            // Any other exception, including one from reading the Android ID or from the network
            // call, is returned as Failure rather than thrown.
            Response.Failure(e)
        }
    }

    override fun launchWorker() {
        PeriodicStepsWorker.launch(appContext)
    }
}

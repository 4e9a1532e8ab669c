package kz.zalvafen.feature.toggle.impl.data.source.remote.interceptor

import android.content.Context
import android.os.Build
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.io.IOException
import java.util.UUID
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.feature.toggle.impl.data.source.local.FeatureToggleLocalDataSource
import kz.zalvafen.feature.toggle.impl.data.source.remote.FEATURE_TOGGLE_ENDPOINT
import kz.zalvafen.feature.toggle.impl.data.source.remote.FEATURE_TOGGLE_MINIO_ENDPOINT
import kz.zalvafen.feature.toggle.impl.data.source.remote.service.FeatureToggleWorker
import okhttp3.Interceptor
import okhttp3.Response

private const val METHOD_GET = "GET"

private const val OAUTH_TOKEN = "oauth/token"

internal class FeatureToggleInterceptor(
    private val context: Context,
    private val featureToggleLocalDataSource: FeatureToggleLocalDataSource,
    private val operatorType: OperatorType,
    private val appVersion: String,
) : Interceptor {

    /**
     * One request is built per interceptor and reused. Unique work with `KEEP` ignores a new
     * enqueue while work of that name is still pending or running.
     */
    private val oneTimeWorkRequest: OneTimeWorkRequest = OneTimeWorkRequest.Builder(
        FeatureToggleWorker::class.java
    )
        .addTag("FEATURE_TOGGLE_TAG")
        .build()
    /**
     * Schedules a toggle refresh on expiry or after token calls, and adds device headers to toggle
     * requests.
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val urlString = request.url.toString()

        // Any exception from reading preferences or from WorkManager is swallowed, so the request
        // still goes through.
        kotlin.runCatching {
            // Only GET requests trigger a refresh once the stored expiry has passed.
            if (featureToggleLocalDataSource.isTimeExpired() && chain.request().method == METHOD_GET) {
                WorkManager.getInstance(context)
                    .beginUniqueWork("FEATURE_TOGGLE_WORK", ExistingWorkPolicy.KEEP, oneTimeWorkRequest)
                    .enqueue()
            }
        }

        kotlin.runCatching {
            if (urlString.contains(OAUTH_TOKEN)) {
                // `runCatching` is inline, so the `return` below returns from `intercept`. If
                // `proceed` throws, the exception is caught and control falls through to the
                // branches below, which proceed again.
                val response = chain.proceed(chain.request())
                WorkManager.getInstance(context)
                    .beginUniqueWork("FEATURE_TOGGLE_WORK", ExistingWorkPolicy.KEEP, oneTimeWorkRequest)
                    .enqueue()
                return response
            }
        }
        if (
            urlString.contains(FEATURE_TOGGLE_ENDPOINT)
            || urlString.contains(FEATURE_TOGGLE_MINIO_ENDPOINT)
        ) {
            // Each toggle request gets a fresh random session id. Other headers come from
            // constructor values and the OS release.
            val newRequest = request.newBuilder()
                .header("X-Device-OS", "Android")
                .header("X-App-Version", appVersion)
                .header("X-Operator-Type", operatorType.name)
                .header("X-Session-Id", UUID.randomUUID().toString())
                .header("X-Device-Version", Build.VERSION.RELEASE)
                .build()
            return chain.proceed(newRequest)
        }
        // Every other request passes through unchanged.
        return chain.proceed(chain.request())
    }
}

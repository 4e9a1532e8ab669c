/*
 * Declares Retrofit GET calls for the toggle list from two paths. The first wraps the body in
 * `Response` so callers can check the HTTP status. The second returns the body directly, so
 * Retrofit throws on a non-2xx reply. The path constants are public so the interceptor can match
 * URLs against them.
 */
package kz.zalvafen.feature.toggle.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.feature.toggle.impl.data.model.FeatureToggleApiModel
import retrofit2.Response
import retrofit2.http.GET

const val FEATURE_TOGGLE_ENDPOINT = "platform-api/feature-client/v1/features"
const val FEATURE_TOGGLE_MINIO_ENDPOINT = "images/platform/remote-config/ft-config.json"

internal interface FeatureToggleNetworkDataSource {
    @GET(FEATURE_TOGGLE_ENDPOINT)
    suspend fun getFeatureToggleList(): Response<DataApiModel<FeatureToggleApiModel>>

    @GET(FEATURE_TOGGLE_MINIO_ENDPOINT)
    suspend fun getFeatureToggleListFomMinio(): DataApiModel<FeatureToggleApiModel>
}

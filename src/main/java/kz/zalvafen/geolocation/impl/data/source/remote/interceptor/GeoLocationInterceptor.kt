/*
 * OkHttp interceptor that adds the current coordinates from GeoLocationRepository to each request
 * as a "Location" header. When the repository has no location, the request goes out unchanged.
 */
package kz.zalvafen.geolocation.impl.data.source.remote.interceptor

import kz.zalvafen.geolocation.impl.domain.repository.GeoLocationRepository
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class GeoLocationInterceptor : Interceptor, KoinComponent {

    /**
     * Resolved lazily through Koin on first intercept, so Koin must be started before the first
     * request.
     */
    private val geoLocationRepository: GeoLocationRepository by inject()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val geoLocation = geoLocationRepository.getGeoLocation()
            ?: return chain.proceed(chain.request())
        // For latitude 43.2 and longitude 76.9 this gives "lat:43.2, lon:76.9".
        val header = "lat:${geoLocation.latitude}, lon:${geoLocation.longitude}"
        // header() replaces any Location header already set on the request.
        return chain.proceed(request.newBuilder().header("Location", header).build())
    }
}

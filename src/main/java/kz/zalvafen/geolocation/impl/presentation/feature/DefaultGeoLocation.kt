/*
 * Drives a one-shot device location fetch from a fragment and pushes the results into
 * GeoLocationRepository. start records the feature name, then either prompts for fine location
 * permission or goes straight to a location settings check; a grant also leads to that check,
 * while a denial is logged and passed to the repository. When settings are satisfied, or the user
 * accepts the resolution dialog, updateLocation takes one high-accuracy fix and stores it. If no
 * city is stored yet, it then looks up a city for that position. Settings and fix failures go to
 * onLocationError on the fragment's lifecycleScope.
 */
package kz.zalvafen.geolocation.impl.presentation.feature

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.Priority
import java.util.concurrent.atomic.AtomicReference
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.geolocation.api.domain.model.CityState
import kz.zalvafen.geolocation.api.domain.model.Location as DomainLocation
import kz.zalvafen.geolocation.api.presentation.feature.GeoLocation
import kz.zalvafen.geolocation.impl.domain.decoder.TokenDecoder
import kz.zalvafen.geolocation.impl.domain.repository.GeoLocationRepository
import kz.zalvafen.geolocation.impl.presentation.analytics.GeoLocationAnalytics

/**
 * 1000 ms, one second, given to the LocationRequest that the settings check evaluates; the fix
 * itself is taken once through getCurrentLocation.
 */
private const val INTERVAL_MILLISECOND = 1000L

/**
 * Both launchers are registered in property initializers, and AndroidX accepts registration only
 * early in a fragment's lifecycle, so an instance has to be built while the fragment initializes.
 */
internal class DefaultGeoLocation(
    private val fragment: Fragment,
    internal val geoLocationRepository: GeoLocationRepository,
    private val tokenDecoder: TokenDecoder,
    private val analytics: GeoLocationAnalytics,
    private val context: Context
) : GeoLocation, LocationListener {

    private val resolutionForResult =
        fragment.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            // RESULT_OK means the user accepted the settings dialog, so the fix is fetched
            // directly without a second settings check; a cancel or any other code is reported as
            // a location error.
            when (it.resultCode) {
                RESULT_OK -> {
                    updateLocation()
                }

                else -> fragment.lifecycleScope.launchSafe {
                    geoLocationRepository.onLocationError(Exception("The client refused to enable geolocation"))
                }
            }
        }

    /**
     * Both answers are logged with the decoded subscriber id, which becomes an empty string when
     * the decoder returns null.
     */
    private val locationPermission =
        fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isPermissionGranted ->
            when {
                isPermissionGranted -> {
                    analytics.permissionAccepted(tokenDecoder.decodeSubscriberId().orEmpty())
                    requestLocation()
                }

                else -> {
                    analytics.permissionDenied(tokenDecoder.decodeSubscriberId().orEmpty())
                    fragment.lifecycleScope.launchSafe {
                        geoLocationRepository.onPermissionNotGranted()
                    }
                }
            }
        }

    /**
     * Set by each start call and read later by requestCity inside coroutines started from Play
     * services callbacks; it stays null until start runs or when null is passed.
     */
    private val featureName: AtomicReference<String?> = AtomicReference(null)

    override fun start(feature: String?) {
        featureName.set(feature)
        // The check returns true when permission is missing, so the prompt comes first; when
        // permission is already held, the flow skips to the settings check.
        if (hasRequiredPermission()) requestLocationPermission() else requestLocation()
    }

    override fun onLocationChanged(location: Location) {
        fragment.lifecycleScope.launchSafe {
            geoLocationRepository.setLocation(
                DomainLocation(
                    longitude = location.longitude,
                    latitude = location.latitude
                )
            )
        }
    }

    // True when fine location permission is still missing
    private fun hasRequiredPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
    }

    private fun requestLocationPermission() = locationPermission.launch(
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * Reached only from requestLocation's success path or from an accepted settings dialog, and
     * requestLocation runs only once permission is held.
     */
    @SuppressLint("MissingPermission")
    private fun updateLocation() {
        try {
            // A null cancellation token with getCurrentLocation yields a single fix, which may be
            // null; no continuous updates are requested.
            LocationServices.getFusedLocationProviderClient(context)
                .getCurrentLocation(
                    Priority.PRIORITY_HIGH_ACCURACY,
                    null
                ).apply {
                    addOnSuccessListener { location ->
                        when {
                            location != null -> fragment.lifecycleScope.launchSafe {
                                val networkLocation = DomainLocation(
                                    longitude = location.longitude,
                                    latitude = location.latitude
                                )
                                geoLocationRepository.setLocation(networkLocation)
                                // The coordinate lookup runs only when no city is stored yet, so
                                // an existing city is kept while the location is still updated.
                                if (geoLocationRepository.getCity() == null) {
                                    requestCity(
                                        longitude = networkLocation.longitude,
                                        latitude = networkLocation.latitude
                                    )
                                }
                            }

                            else -> fragment.lifecycleScope.launchSafe {
                                geoLocationRepository.onLocationError(Exception("Location is null"))
                            }
                        }
                    }
                    addOnFailureListener { exception ->
                        fragment.lifecycleScope.launchSafe {
                            geoLocationRepository.onLocationError(exception)
                        }
                    }
                }
        } catch (npe: Exception) {
            // Exceptions thrown synchronously while getting the client or starting the request are
            // reported like task failures.
            fragment.lifecycleScope.launchSafe {
                geoLocationRepository.onLocationError(npe)
            }
        }
    }

    private fun requestLocation() {
        // The request and setAlwaysShow(true) only describe what the settings check verifies; a
        // RESOLUTION_REQUIRED failure opens a system dialog whose answer arrives in
        // resolutionForResult.
        LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, INTERVAL_MILLISECOND).build().let { locationRequest ->
            LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .setAlwaysShow(true)
                .let {
                    LocationServices.getSettingsClient(context)
                        .checkLocationSettings(it.build())
                }.apply {
                    addOnSuccessListener { updateLocation() }
                    addOnFailureListener { exception ->
                        fragment.lifecycleScope.launchSafe {
                            // The error is reported before the resolution dialog opens, so
                            // observers see a failure even when the user then enables location and
                            // a fix follows.
                            geoLocationRepository.onLocationError(exception)
                        }
                        when ((exception as ApiException).statusCode) {
                            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                                // Failures of the cast or of launching the dialog are swallowed
                                // here; other status codes end with the error report above.
                                runCatching {
                                    val resolvable = exception as ResolvableApiException
                                    resolutionForResult.launch(
                                        IntentSenderRequest
                                            .Builder(resolvable.resolution)
                                            .build()
                                    )
                                }
                            }
                        }
                    }
                }
        }
    }

    /**
     * Looks up a city for the given coordinates with the stored feature name; the returned City is
     * discarded here, and a failure in the block sets CityState.CityNotFound through onError.
     */
    fun requestCity(longitude: Double, latitude: Double) {
        fragment.lifecycleScope.launchSafe(
            block = {
                geoLocationRepository.getCity(
                    longitude = longitude,
                    latitude = latitude,
                    feature = featureName.get()
                )
            },
            onError = {
                geoLocationRepository.setCityState(CityState.CityNotFound)
            }
        )
    }
}

/*
 * Wraps Firebase Remote Config to set fetch limits and in-app defaults, refresh values from the
 * server, and read three boolean feature flags. Call initRemoteConfig before fetchConfig so the
 * defaults and fetch settings are in place.
 */
package kz.evtedor.talrevia.common.firebase.remoteConfig

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import kz.evtedor.talrevia.R
import timber.log.Timber

class RemoteConfig {
    private val remoteConfig = Firebase.remoteConfig
    /**
     * Used both as the minimum fetch interval in the settings and as the cache expiration passed
     * to fetch.
     */
    private val MINIMUM_FETCH_INTERVAL_IN_SECONDS: Long = 3600 // 1 Hour
    private val FETCH_TIME_OUT_IN_SECONDS: Long = 60
    fun initRemoteConfig() {
        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = MINIMUM_FETCH_INTERVAL_IN_SECONDS
            fetchTimeoutInSeconds = FETCH_TIME_OUT_IN_SECONDS
        }
        // The XML defaults are returned until fetched values have been activated.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.setConfigSettingsAsync(configSettings)
    }

    /**
     * Reads the active value, which is the XML default before any activation.
     */
    fun isRegisterNumberButtonEnabledConfig(): Boolean {
        return remoteConfig.getBoolean(REGISTER_NUMBER_BUTTON_ENABLED)
    }

    fun isUpdateEnabledConfig(): Boolean {
        return remoteConfig.getBoolean(CHECK_UPDATE_ENABLED)
    }

    fun isInAppUpdateEnabledConfig(): Boolean {
        return remoteConfig.getBoolean(IN_APP_UPDATE_ENABLED)
    }

    fun fetchConfig() {
        // Cached values younger than 3600 seconds are reused instead of a new server request.
        remoteConfig.fetch(MINIMUM_FETCH_INTERVAL_IN_SECONDS)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Values are activated only after a successful fetch.
                    remoteConfig.fetchAndActivate()
                } else {
                    // Failures are only logged at debug level, so the current values stay in use.
                    Timber.tag("TALREVIA_TIMBER_TAG: $REMOTE_CONFIG_TAG")
                        .d("Failed: ${task.exception}")
                }
            }
    }

    companion object {
        private const val REGISTER_NUMBER_BUTTON_ENABLED = "register_number_button_enabled"
        private const val CHECK_UPDATE_ENABLED = "check_update_enabled"
        private const val IN_APP_UPDATE_ENABLED = "in_app_update_enabled"

        private const val REMOTE_CONFIG_TAG = "remote_config"
    }
}

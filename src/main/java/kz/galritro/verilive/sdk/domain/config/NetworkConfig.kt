/*
 * Holds the connection settings for the SDK's network calls and creates them through mutable
 * companion state that persists between build() calls, so a value set once is reused until
 * overwritten.
 */
package kz.galritro.verilive.sdk.domain.config

import java.util.UUID

class NetworkConfig(
    val frontendVersion: String,
    val platform: String,
    val deviceName: String,
    val jsToken: String,
    val serverURL: String,
    val apiKey: String? = null,
    var accessToken: String? = null,
    var personID: String? = null,
    var frontIds: String? = null
) {
    // Shared builder state, kept across build() calls
    companion object Builder {
        var frontendVersion: String? = null

        var platform: String? = null

        var deviceName: String? = null

        var serverURL: String? = null

        var apiKey: String? = null

        var accessToken: String? = null

        var personID: String? = null

        var frontIds: String? = null

        /**
         * The uuid argument, a fresh random UUID by default, becomes jsToken; frontendVersion,
         * platform, deviceName and serverURL must be set first or build throws, while the
         * remaining fields pass through as null if unset.
         */
        fun build(uuid: String = UUID.randomUUID().toString()): NetworkConfig {
            checkNotNull(frontendVersion)
            checkNotNull(serverURL)
            return NetworkConfig(
                frontendVersion!!,
                platform!!,
                deviceName!!,
                uuid,
                serverURL!!,
                apiKey,
                accessToken = accessToken,
                personID = personID,
                frontIds = frontIds
            )
        }
    }
}

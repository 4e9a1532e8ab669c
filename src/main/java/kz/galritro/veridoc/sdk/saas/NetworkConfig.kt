/*
 * Builds NetworkConfig instances from values set on the companion Builder. That Builder is a
 * single shared object, so any values set on it stay in place for later builds. build() needs
 * frontendVersion, platform and deviceName to be set.
 */
package kz.galritro.veridoc.sdk.saas

import java.util.UUID

class NetworkConfig internal constructor(
    val frontendVersion: String,
    val platform: String,
    val deviceName: String,
    val jsToken: String,
    var serverURL: String? = null,
    var accessToken: String? = null,
    var personId: String? = null
)
{
    companion object Builder
    {
        var frontendVersion: String? = null
        var platform: String? = null
        var deviceName: String? = null
        var serverURL: String? = null
        var accessToken: String? = null
        var personId: String? = null

        // The uuid argument becomes jsToken. By default each call makes a fresh random UUID.
        fun build(uuid: String = UUID.randomUUID().toString()): NetworkConfig
        {
            // Only a null frontendVersion raises IllegalStateException here. A null platform or
            // deviceName throws NullPointerException at the !! below.
            checkNotNull(frontendVersion)
            return NetworkConfig(
                    frontendVersion!!,
                    platform!!,
                    deviceName!!,
                    uuid,
                    serverURL,
                    accessToken,
                    personId
            )
        }
    }
}

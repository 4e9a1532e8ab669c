/*
 * Wrapper for a response whose payload sits under a data key.
 */
package kz.talrevia.authorization.wifi.data.models

data class BoundWifiRouterDataApiModel(
    val data: BoundWifiRouterApiModel,
)

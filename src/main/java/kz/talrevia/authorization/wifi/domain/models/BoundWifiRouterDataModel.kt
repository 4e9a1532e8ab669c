/*
 * Domain form of BoundWifiRouterApiModel, with the same title and message.
 */
package kz.talrevia.authorization.wifi.domain.models

data class BoundWifiRouterDataModel(
    val title: String,
    val message: String,
)

/*
 * Wraps a message string with a nullable PushDeviceResponse for one device.
 */
package kz.zalvafen.notifications.pushes.data.model

data class PushDeviceResponseApiModel(
    val message: String?,
    val device: PushDeviceResponse?
)

/*
 * Holds a device id and its inActive flag; both may be null.
 */
package kz.zalvafen.notifications.pushes.data.model

data class PushDeviceResponse(
    val id: Long?,
    val inActive: Boolean?
)

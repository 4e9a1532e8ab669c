/*
 * Holds a device's numeric id and an inActive flag, both nullable.
 */
package kz.zalvafen.notifications.pushes.domain.model

data class PushDeviceData(
    val id: Long?,
    val inActive: Boolean?
)

/*
 * Groups a token, a messaging platform and a device id; as a plain class rather than a data class,
 * it has no value equality or copy.
 */
package kz.zalvafen.notifications.pushes.domain.model

class PushDeviceParams(
    val token: String?,
    val platform: MessagingServiceTypes?,
    val deviceId: String?
)

package kz.zalvafen.notifications.pushes.domain.repository

import kz.zalvafen.notifications.pushes.domain.model.MessageData
import kz.zalvafen.notifications.pushes.domain.model.PushDeviceParams
import kz.zalvafen.notifications.pushes.domain.model.PushDeviceResponseData

/**
 * Registers this device's push token with the server, and removes the registration.
 */
interface PushNotificationDeviceRepository {

    suspend fun registerDeviceToPushNotification(pushDeviceParams: PushDeviceParams): PushDeviceResponseData

    suspend fun unregisterDeviceToPushNotifications(pushDeviceParams: PushDeviceParams): MessageData
}

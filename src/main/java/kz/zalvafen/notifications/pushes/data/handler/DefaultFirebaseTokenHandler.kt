/*
 * Registers and unregisters this device for push notifications with a backend, keeping the locally
 * stored token and device id in step with it. initFirebaseMessagingToken gets a token from the
 * token handler and passes it to a private extension that registers it as an Android device and
 * saves the returned device id. unregisterDevice later uses that saved id to unregister and then
 * clears both stored values. Failures of the repository calls are caught with runCatching and are
 * not passed to the caller.
 */
package kz.zalvafen.notifications.pushes.data.handler

import kz.zalvafen.notifications.pushes.domain.handler.FirebaseTokenHandler
import kz.zalvafen.notifications.pushes.domain.model.MessagingServiceTypes
import kz.zalvafen.notifications.pushes.domain.model.PushDeviceParams
import kz.zalvafen.notifications.pushes.domain.repository.PushNotificationDataRepository
import kz.zalvafen.notifications.pushes.domain.repository.PushNotificationDeviceRepository
import kz.zalvafen.notifications.pushes.presentation.notification.service.PushNotificationTokenHandler

internal class DefaultFirebaseTokenHandler(
    private val pushNotificationDeviceRepository: PushNotificationDeviceRepository,
    private val pushNotificationTokenHandler: PushNotificationTokenHandler,
    private val pushNotificationDataRepository: PushNotificationDataRepository,
) : FirebaseTokenHandler {

    override suspend fun initFirebaseMessagingToken() {
        pushNotificationTokenHandler.initFirebaseMessagingToken().registerDevice()
    }

    override suspend fun unregisterDevice() {
        // Errors are ignored; local data is cleared only after a successful unregister call.
        runCatching {
            // Without a stored device id there is nothing to unregister, so no request is sent and
            // nothing is cleared.
            if (pushNotificationDataRepository.isPushDeviceIdNotEmpty()) {
                pushNotificationDeviceRepository.unregisterDeviceToPushNotifications(PushDeviceParams(
                    token = null,
                    platform = null,
                    deviceId = pushNotificationDataRepository.getPushDeviceId(),
                ))
                pushNotificationDataRepository.clearFcmToken()
                pushNotificationDataRepository.clearPushDeviceId()
            }
        }
    }

    private suspend fun String.registerDevice() {
        // A blank token is never sent, and nothing stored is changed.
        if (this.isBlank()) return
        runCatching {
            val response = pushNotificationDeviceRepository.registerDeviceToPushNotification(PushDeviceParams(
                token = this@registerDevice,
                platform = MessagingServiceTypes.ANDROID,
                deviceId = null,
            ))
            // If the response has no device or no id, any previously stored device id is left as
            // it was.
            response.device?.id?.let { pushNotificationDataRepository.setPushDeviceId(it.toString()) }
        }.onFailure {
            // On any failure of the call above, the stored token is cleared, while a stored device
            // id is kept.
            pushNotificationDataRepository.clearFcmToken()
        }
    }
}

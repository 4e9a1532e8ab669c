/*
 * Registers and unregisters this device for push notifications and drives logout afterwards.
 * initFirebaseMessagingToken gets a token from the handler, which passes it to registerDevice.
 * registerDevice stores the device id from the server. unregisterDevice uses that stored id to
 * unregister the device, then clears the saved token and id. When asked, it runs the logout use
 * case and then signals logOut to collectors.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.firebase

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kz.evtedor.talrevia.common.firebase.PushNotificationTokenHandler
import kz.evtedor.talrevia.ui.unauthorized.domain.LogoutUserUseCase
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.notifications.pushes.domain.model.MessagingServiceTypes
import kz.zalvafen.notifications.pushes.domain.model.PushDeviceParams
import kz.zalvafen.notifications.pushes.domain.repository.PushNotificationDataRepository
import kz.zalvafen.notifications.pushes.domain.repository.PushNotificationDeviceRepository

class FirebaseTokenViewModelDelegate(
    private val pushNotificationDeviceRepository: PushNotificationDeviceRepository,
    private val pushNotificationTokenHandler: PushNotificationTokenHandler,
    private val pushNotificationDataRepository: PushNotificationDataRepository,
    private val logoutUserUseCase: LogoutUserUseCase,
) : ViewModel(), FirebaseTokenViewModel {

    /**
     * With the default settings, a MutableSharedFlow has no replay, so collectors only receive
     * emissions made while they are subscribed.
     */
    override val logOut = MutableSharedFlow<Unit>()

    /** Initialize firebase messaging token */
    override fun initFirebaseMessagingToken() {
        viewModelScope.launchSafe {
            // Each token passed to the callback starts its own registration coroutine through
            // registerDevice.
            pushNotificationTokenHandler.initFirebaseMessagingToken { token ->
                registerDevice(token)
            }
        }
    }

    /** Unregister device from push notifications */
    override fun unregisterDevice(
        isLogOut: Boolean,
        isRedirect: Boolean,
    ) {
        viewModelScope.launchSafe(
        onFinally = {
            if (isLogOut || isRedirect) {
                logout()
            }
        },
    ) {
        // An empty stored id means no registration was saved or it was already cleared, so no
        // request is sent and nothing is cleared.
        if (pushNotificationDataRepository.getPushDeviceId().isNotEmpty()) {
            pushNotificationDeviceRepository.unregisterDeviceToPushNotifications(
                pushDeviceParams = PushDeviceParams(
                    token = null,
                    platform = null,
                    deviceId = pushNotificationDataRepository.getPushDeviceId(),
                ),
            )
            // These clears come after the unregister call, so if that call throws, the stored
            // token and id stay in place.
            pushNotificationDataRepository.clearFcmToken()
            pushNotificationDataRepository.clearPushDeviceId()
        }
    }
    }

    /** Register device for push notifications */
    private fun registerDevice(token: String?) = viewModelScope.launchSafe {
        // The device id is null here because the server supplies it in the response.
        val data = pushNotificationDeviceRepository.registerDeviceToPushNotification(
            pushDeviceParams = PushDeviceParams(
                token = token,
                platform = MessagingServiceTypes.ANDROID,
                deviceId = null,
            ),
        )
        // The saved id is what unregisterDevice checks later; if the response has no device or id,
        // nothing is stored.
        data.device?.id?.let { pushNotificationDataRepository.setPushDeviceId(it.toString()) }
    }

    private fun logout() = viewModelScope.launchSafe {
        logoutUserUseCase.execute()
        // The emit comes after execute returns, so collectors hear about logout only once the use
        // case has finished.
        logOut.emit(Unit)
    }
}

/*
 * Connects the domain push-device repository contract to the remote data source. Registration
 * converts the device params into a token request, sends it, and maps the response into domain
 * data. Unregistration sends only the device id and maps the returned message. Each injected
 * mapper is used on exactly one of these two paths.
 */
package kz.zalvafen.notifications.pushes.data.repository

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.notifications.pushes.data.mapper.MessageApiModelToDataMapper
import kz.zalvafen.notifications.pushes.data.mapper.PushDeviceApiModelToDataMapper
import kz.zalvafen.notifications.pushes.data.model.MessagingServiceTypes
import kz.zalvafen.notifications.pushes.data.model.PushNotificationTokenRequestApiModel
import kz.zalvafen.notifications.pushes.data.source.remote.PushNotificationNetworkDataSource
import kz.zalvafen.notifications.pushes.domain.model.MessageData
import kz.zalvafen.notifications.pushes.domain.model.PushDeviceParams
import kz.zalvafen.notifications.pushes.domain.model.PushDeviceResponseData
import kz.zalvafen.notifications.pushes.domain.repository.PushNotificationDeviceRepository

internal class DefaultPushNotificationDeviceRepository(
	private val pushNotificationApiService: PushNotificationNetworkDataSource,
	private val pushDeviceApiModelToDataMapper: PushDeviceApiModelToDataMapper,
	private val messageApiModelToDataMapper: MessageApiModelToDataMapper
) : PushNotificationDeviceRepository {

	/**
	 * The platform is converted while the request body is built, so an unsupported platform throws
	 * before any network call is made.
	 */
	override suspend fun registerDeviceToPushNotification(pushDeviceParams: PushDeviceParams): PushDeviceResponseData {
		val pushDeviceResponse = pushNotificationApiService.registerDeviceToPushNotifications(
			body = PushNotificationTokenRequestApiModel(token = pushDeviceParams.token, platform = pushDeviceParams.getPlatform())
		)
		return pushDeviceApiModelToDataMapper.map(pushDeviceResponse)
	}

	override suspend fun unregisterDeviceToPushNotifications(pushDeviceParams: PushDeviceParams): MessageData {
		// deviceId must be set for unregistration; a null id throws NullPointerException before
		// the request is sent.
		val message = pushNotificationApiService.unregisterDeviceToPushNotifications(pushDeviceParams.deviceId!!)
		return messageApiModelToDataMapper.map(message)
	}

	// Maps the domain platform type to the API platform type; unknown or missing platforms are rejected.
	private fun PushDeviceParams.getPlatform() = when (this.platform) {
		// The domain and API enums share the simple name MessagingServiceTypes, so the domain type
		// is fully qualified and the imported name means the API type.
		kz.zalvafen.notifications.pushes.domain.model.MessagingServiceTypes.ANDROID -> MessagingServiceTypes.ANDROID
		// Any other value reaches error, which throws IllegalStateException with an empty message.
		kz.zalvafen.notifications.pushes.domain.model.MessagingServiceTypes.ANDROID_HUAWEI -> MessagingServiceTypes.ANDROID_HUAWEI
		else -> error(String.empty)
	}
}

/*
 * Turns incoming push data maps into one system notification and keeps push registration in step
 * with new tokens. onMessageReceived picks the activity to open, packs the payload fields into a
 * PendingIntent, raises the stored unread count and may broadcast a launcher badge update. It then
 * builds and posts the notification on coroutineScope, where the image download happens.
 * onNewTokenReceived stores the token and, for an authorized user, registers the device and stores
 * the returned device id. The repositories hold the shared state: token, device id, unread count
 * and last category id.
 */
package kz.zalvafen.notifications.pushes.presentation.provider

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Icon
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationCompat
import coil.Coil
import coil.request.ImageRequest
import coil.request.SuccessResult
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.notifications.pushes.domain.model.MessagingServiceTypes
import kz.zalvafen.notifications.pushes.domain.model.PushDeviceParams
import kz.zalvafen.notifications.pushes.domain.repository.PushNotificationDataRepository
import kz.zalvafen.notifications.pushes.domain.repository.PushNotificationDeviceRepository
import kz.zalvafen.notifications.pushes.presentation.model.PushNotificationParams
import kz.zalvafen.notifications.pushes.presentation.notification.service.PushNotificationsProvider
import kz.zalvafen.push.notification.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

private const val DATA_IMAGE_URL = "imageUrl"

/**
 * coroutineScope defaults to an IO scope, and both notification posting and token registration run
 * on it. So onMessageReceived returns before the notification is actually shown.
 */
internal class TelecomPushNotificationsProvider(
    private val pushNotificationDataRepository: PushNotificationDataRepository,
    private val pushNotificationDeviceRepository: PushNotificationDeviceRepository,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO),
    private val authorizedActivity: Class<*>,
    private val unauthorizedActivity: Class<*>,
    private val operatorType: OperatorType,
    private val userSessionRepository: UserSessionRepository,
) : PushNotificationsProvider {

    override fun onMessageReceived(
        context: Context,
        data: Map<String, String>,
    ) {
        // An empty payload is dropped before any counter or channel work, so the unread count is
        // not raised for it.
        if (data.isEmpty()) return

        // A foreground process opens authorizedActivity; otherwise, including when the process
        // list is unavailable, unauthorizedActivity opens.
        val activityToOpen = if (isAppInForeground(context)) {
            authorizedActivity
        } else {
            unauthorizedActivity
        }

        // Missing keys become empty strings. redirect is true only for a case-insensitive "true",
        // so a missing value or "yes" gives false.
        val intent = Intent(context, activityToOpen)
            .setPackage(context.packageName)
            .apply {
                // NEW_TASK is needed because the activity is started from a non-activity context,
                // and CLEAR_TASK removes the existing task so the target starts as its root.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            .putExtra(
                "extraPushNotificationParamsKey",
                PushNotificationParams(
                    categoryId = data["categoryId"].orEmpty(),
                    pushId = data["id"].orEmpty(),
                    slug = data["slug"].orEmpty(),
                    senderName = data["senderName"].orEmpty(),
                    offerId = data["offerId"].orEmpty(),
                    eventCode = data["eventCode"].orEmpty(),
                    deeplinkValue = data["deepLink"].orEmpty(),
                    isRedirect = data["redirect"].toBoolean(),
                ),
            )
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The channel must exist before notify on Android O and later, or the notification is not
        // shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(notificationManager = notificationManager)
        }

        // Request code 0 with FLAG_UPDATE_CURRENT means every push reuses the same PendingIntent
        // and overwrites its extras with the newest payload. Apps targeting Android 12 must state
        // mutability, hence FLAG_IMMUTABLE on that branch.
        val contentIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )
        } else {
            PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT,
            )
        }

        // Read, add one, write back. For example, a stored 4 becomes 5, and that 5 feeds both the
        // badge broadcast and setNumber.
        val unreadMessagesNumber = pushNotificationDataRepository.getUnreadPushNotificationCount()
            .plus(1).also {
                pushNotificationDataRepository.setUnreadPushNotificationCount(count = it)
            }
        // Only the latest category id is kept; each push overwrites it.
        pushNotificationDataRepository.setPushCategoryId(id = data["categoryId"].orEmpty())

        // To show the number of unread messages in Samsung devices

        if (Build.MANUFACTURER.contains(
                DEVICE_NAME_SAMSUNG,
                ignoreCase = true,
            )
        ) {
            // On devices whose manufacturer string contains DEVICE_NAME_SAMSUNG, ignoring case,
            // the count is sent as a broadcast as well as through setNumber.
            showBadgeInSamsungDevice(
                context = context,
                notificationsSize = unreadMessagesNumber,
            )
        }
        // Building suspends on the image download, so it runs inside the scope, while the channel
        // and PendingIntent are already prepared on the calling thread.
        coroutineScope.launchSafe {
            val notificationBuilder = createNotificationBuilder(
                context = context,
                data = data,
                pendingIntent = contentIntent,
                unreadMessageCount = unreadMessagesNumber,
            )
            // With one fixed id, each new push replaces the notification already shown instead of
            // adding another.
            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build())
        }
    }

    override fun onNewTokenReceived(token: String) {
        pushNotificationDataRepository.setFcmToken(token = token)
        // The token is stored before the authorization check, so it is kept even when registration
        // is skipped.
        coroutineScope.launchSafe {
            if (!userSessionRepository.isUserAuthorized()) return@launchSafe
            // If the response has no device or no id, the coroutine returns and the previously
            // stored device id stays unchanged.
            pushNotificationDataRepository.setPushDeviceId(
                deviceId = pushNotificationDeviceRepository.registerDeviceToPushNotification(
                    pushDeviceParams = PushDeviceParams(
                        token = token,
                        platform = MessagingServiceTypes.ANDROID,
                        deviceId = null,
                    ),
                ).device?.id?.toString() ?: return@launchSafe,
            )
        }
    }

    private fun createNotificationChannel(
        notificationManager: NotificationManager,
    ) {
        // This runs on every message. For an existing channel, the system keeps the importance and
        // sound settings it already has, so changes here only reach fresh installs or a new
        // CHANNEL_ID.
        val channel = NotificationChannel(
            CHANNEL_ID,
            CHANNEL_NAME,
            NotificationManager.IMPORTANCE_HIGH,
        ).apply {
            description = String.empty
            enableLights(true)
            lightColor = Color.GREEN
            enableVibration(true)
            setSound(Settings.System.DEFAULT_NOTIFICATION_URI, null)
            vibrationPattern = longArrayOf(0)
            setShowBadge(true)
        }
        notificationManager.createNotificationChannel(channel)
    }

    private fun showBadgeInSamsungDevice(
        context: Context,
        notificationsSize: Int,
    ) {
        // The extras carry the count plus package and class name under the keys in the companion
        // object, and the broadcast is addressed by action only.
        val intent = Intent(INTENT_ACTION_BADGE_COUNT_UPDATE)
        intent.putExtra(INTENT_EXTRA_BADGE_COUNT, notificationsSize)
        intent.putExtra(INTENT_EXTRA_BADGE_COUNT_PACKAGE_NAME, context.packageName)
        intent.putExtra(INTENT_EXTRA_BADGE_COUNT_CLASS_NAME, context.javaClass.name)
        context.sendBroadcast(intent)
    }

    private suspend fun createNotificationBuilder(
        context: Context,
        data: Map<String, String>,
        pendingIntent: PendingIntent,
        unreadMessageCount: Int,
    ): NotificationCompat.Builder {
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
        // A missing imageUrl is passed as an empty string. Any non-success load gives null, and
        // the notification is then shown without a large icon or big picture.
        val notificationLargeIcon: Bitmap? = getBitmap(
            context = context,
            url = data[DATA_IMAGE_URL].orEmpty(),
        )

        // One operatorType value selects the first drawable; every other value falls back to the
        // second.
        val icon = if (operatorType == OperatorType.Tele2) {
            R.drawable.ic_tele2
        } else {
            R.drawable.ic_talrevia
        }

        // One bitmap serves as the collapsed large icon and the expanded big picture.
        // bigLargeIcon(null) hides the large icon when expanded, and the Icon cast picks that
        // overload.
        builder.setContentTitle(data["title"])
            .setContentText(data["body"])
            .setSmallIcon(icon)
            .setLargeIcon(notificationLargeIcon)
            .setAutoCancel(true)
            .setStyle(
                NotificationCompat.BigPictureStyle()
                    .bigPicture(notificationLargeIcon)
                    .bigLargeIcon(null as Icon?),
            )
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setVibrate(longArrayOf(0))
            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            .setDefaults(Notification.DEFAULT_VIBRATE)
            .setNumber(unreadMessageCount)
        return builder
    }

    private suspend fun getBitmap(
        context: Context,
        url: String,
    ): Bitmap? {
        // Hardware bitmaps are disabled so Coil returns a software bitmap that can be placed in a
        // notification.
        val request: ImageRequest = ImageRequest.Builder(context = context)
            .data(data = url)
            .allowHardware(false)
            .build()
        val result = (Coil.imageLoader(context).execute(request = request) as? SuccessResult) ?: return null
        // A drawable that is not a BitmapDrawable also gives null.
        return (result.drawable as? BitmapDrawable)?.bitmap
    }

    @Suppress("DEPRECATION")
    private fun isAppInForeground(context: Context): Boolean {
        val packageName = context.packageName
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null process list counts as background.
        val appProcesses = activityManager.runningAppProcesses ?: return false

        return appProcesses.any {
            // Only the process whose name equals the package name is checked, and a lower
            // importance such as visible does not count as foreground.
            it.processName == packageName && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }
    }

    private companion object {
        const val NOTIFICATION_ID = 666999
        const val CHANNEL_ID = "channel_id"
        const val CHANNEL_NAME = "Notification"
        const val INTENT_ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE"
        const val INTENT_EXTRA_BADGE_COUNT = "badge_count"
        const val INTENT_EXTRA_BADGE_COUNT_PACKAGE_NAME = "badge_count_package_name"
        const val INTENT_EXTRA_BADGE_COUNT_CLASS_NAME = "badge_count_class_name"
        const val DEVICE_NAME_SAMSUNG = "samsung"
    }
}

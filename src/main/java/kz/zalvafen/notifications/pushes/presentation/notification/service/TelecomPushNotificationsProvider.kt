package kz.zalvafen.notifications.pushes.presentation.notification.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.notifications.pushes.domain.model.MessagingServiceTypes
import kz.zalvafen.notifications.pushes.domain.model.PushDeviceParams
import kz.zalvafen.notifications.pushes.domain.repository.PushNotificationDataRepository
import kz.zalvafen.notifications.pushes.domain.repository.PushNotificationDeviceRepository
import kz.zalvafen.push.notification.R

class TelecomPushNotificationsProvider(
    private val pushNotificationDataRepository: PushNotificationDataRepository,
    private val pushNotificationDeviceRepository: PushNotificationDeviceRepository,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
) : PushNotificationsProvider {

    @SuppressLint("UnspecifiedImmutableFlag")
    override fun onMessageReceived(context: Context, data: Map<String, String>) {
        // setPackage limits the implicit action to this app's own activities.
        val intent = Intent("kz.zalvafen.push.notification")
            .setPackage(context.packageName)
        intent.putExtra(
            "extraPushNotificationKey",
            data["categoryId"]
        )
        intent.putExtra(
            "extraPushNotificationKeyId",
            data["id"]
        )
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from API 26. Re-creating an existing id on every message keeps the
        // user's settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(notificationManager)
        }

        // API 31 and above requires a mutability flag. With request code 0 and
        // FLAG_UPDATE_CURRENT, the newest push's extras overwrite those of any earlier pending
        // intent.
        val pendingIntent = if (Build.VERSION.SDK_INT >= 31) {
            PendingIntent.getActivity(
                context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            // Below 31 the intent can fire only once.
            PendingIntent.getActivity(
                context, 0, intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        // Incremented before building so the number and badge include this message. There is no
        // upper bound, and the count only grows here.
        val messageCount =
            pushNotificationDataRepository.unreadPushNotificationCount.plus(
                1
            )
        pushNotificationDataRepository.unreadPushNotificationCount =
            messageCount

        val notificationBuilder = NotificationCompat
            .Builder(context, "channel_id")
            .setContentTitle(data["title"])
            .setContentText(data["body"])
            .setSmallIcon(
                if (pushNotificationDataRepository.mobileOperator
                    == "TALREVIA"
                ) {
                    R.drawable.ic_talrevia
                } else {
                    R.drawable.ic_tele2
                }
            )
            .setAutoCancel(true)
            .setStyle(NotificationCompat.BigTextStyle().bigText(data["body"]))
            .setContentIntent(pendingIntent)
            .setPriority(1)
            .setVibrate(longArrayOf(0L))
            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            .setDefaults(Notification.DEFAULT_VIBRATE)
            .setNumber(messageCount)

        pushNotificationDataRepository.pushCategoryId =
            data["categoryId"].orEmpty()

        if (Build.MANUFACTURER.contains("samsung", true)) {
            showBadgeInSamsungDevice(context, messageCount)
        }

        // The id is fixed, so each new push replaces the one on screen instead of stacking; the
        // running total shows only through setNumber and the badge.
        notificationManager.notify(
            666999,
            notificationBuilder.build()
        )
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(notificationManager: NotificationManager) {
        val channel = NotificationChannel(
            "channel_id",
            "Notification",
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = ""
            enableLights(true)
            lightColor = Color.GREEN
            enableVibration(true)
            setSound(Settings.System.DEFAULT_NOTIFICATION_URI, null)
            vibrationPattern = longArrayOf(0)
            setShowBadge(true)
        }
        notificationManager.createNotificationChannel(channel)
    }

    override fun onNewTokenReceived(token: String) {
        // Saved before registration starts, so the token is kept whatever the request does.
        pushNotificationDataRepository.fcmToken = token
        coroutineScope.launchSafe {
            pushNotificationDeviceRepository
                .registerDeviceToPushNotification(
                    pushDeviceParams = PushDeviceParams(
                        fcmToken = token,
                        messagingServiceType = MessagingServiceTypes.ANDROID,
                        testFcmToken = null
                    )
                ).apply {
                    // Without a device id in the response, nothing is stored.
                    device?.id?.let { pushNotificationDataRepository.pushDeviceId = it.toString() }
                }
        }
    }

    // Samsung launchers read the badge count from this broadcast.
    private fun showBadgeInSamsungDevice(
        context: Context,
        count: Int
    ) {
        val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE")
        intent.putExtra("badge_count", count)
        intent.putExtra("badge_count_package_name", context.packageName)
        // This is the runtime class of the context passed in.
        intent.putExtra("badge_count_class_name", context.javaClass.name)
        context.sendBroadcast(intent)
    }
}

/*
 * Declares accessors for push-related values: the FCM token, device id, category id, slug, sender
 * name and unread count, plus permission-dialog and bell-animation flags. The three flag calls are
 * suspend functions, and the rest are plain calls.
 */
package kz.zalvafen.notifications.pushes.domain.repository

interface PushNotificationDataRepository {

    fun getFcmToken(): String

    fun setFcmToken(token: String)

    fun isFcmTokenEmpty(): Boolean

    fun clearFcmToken()

    fun getPushNotificationsSlug(): String

    fun setPushNotificationsSlug(slug: String)

    fun getPushDeviceId(): String

    fun setPushDeviceId(deviceId: String)

    fun getPushCategoryId(): String

    fun setPushCategoryId(id: String)

    fun isPushDeviceIdNotEmpty(): Boolean

    fun clearPushDeviceId()

    fun clearPushCategoryId()

    fun getPushNotificationsSenderName(): String

    fun setPushNotificationsSenderName(senderName: String)

    fun getUnreadPushNotificationCount(): Int

    fun setUnreadPushNotificationCount(count: Int)

    suspend fun setNotitficationsPermissionDialogShown(isShown: Boolean)

    suspend fun isNotificationsPermissionDialogShown(): Boolean

    /**
     * Only a query is declared for the bell-animation flag, with no matching setter.
     */
    suspend fun isNotificationsBellAnimationsShown(): Boolean
}

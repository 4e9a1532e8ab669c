/*
 * Implements PushNotificationDataRepository by storing values in three places. The FCM token, push
 * device id, category id and unread count go through Preference. The slug, sender name and
 * permission-dialog flag go to a private SharedPreferences file that the constructor opens. The
 * bell-animation flag lives only in memory. The emptiness checks read the stored strings each time
 * and treat an empty string as not set. Writes to the private file use apply(), so a later getter
 * on the same SharedPreferences sees the new value at once while the disk write finishes in the
 * background.
 */
package kz.evtedor.talrevia.ui.authorized.data.repository

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean
import kz.evtedor.talrevia.common.pref.Preference
import kz.zalvafen.notifications.pushes.domain.repository.PushNotificationDataRepository
import kz.zalvafen.notifications.pushes.presentation.categories.MobileOperators

class DefaultPushNotificationDataRepository(
    private val preference: Preference,
    context: Context
) : PushNotificationDataRepository {

    /**
     * The values that Preference has no keys for live in their own private preferences file.
     */
    private val pushPreferences = context.getSharedPreferences(KEY_PUSH_PREFERENCES, Context.MODE_PRIVATE)

    /**
     * Held in memory only: the bell animation runs once per instance.
     */
    private val isNotificationsBellAnimationShown = AtomicBoolean(false)

    override fun clearFcmToken() {
        preference.clearFcmToken()
    }

    override fun clearPushCategoryId() {
        preference.clearPushCategoryId()
    }

    override fun clearPushDeviceId() {
        preference.clearPushDeviceId()
    }

    override fun getFcmToken(): String {
        return preference.getFcmToken()
    }

    /**
     * Always TALREVIA, the enum constant's name, so this app never reports another operator.
     */
    fun getMobileOperator(): String {
        return MobileOperators.TALREVIA.name
    }

    override fun getPushCategoryId(): String {
        return preference.getPushCategoryId()
    }

    override fun getPushDeviceId(): String {
        return preference.getPushDeviceId()
    }

    override fun setFcmToken(token: String) {
        preference.setFcmToken(token)
    }

    override fun setPushCategoryId(id: String) {
        preference.setPushCategoryId(id)
    }

    override fun setPushDeviceId(deviceId: String) {
        preference.setPushDeviceId(deviceId)
    }

    /**
     * The token is read fresh on every call, so a clear or set made just before is reflected here.
     */
    override fun isFcmTokenEmpty(): Boolean {
        return preference.getFcmToken().isEmpty()
    }

    override fun isPushDeviceIdNotEmpty(): Boolean {
        return preference.getPushDeviceId().isNotEmpty()
    }
    override fun setUnreadPushNotificationCount(count: Int) {
        preference.setUnreadPushNotificationCount(count)
    }

    override fun getUnreadPushNotificationCount(): Int {
        return preference.unreadPushNotificationCount
    }

    override fun getPushNotificationsSlug(): String {
        // When the key was never written, getString returns the "" default, and the elvis also
        // maps null to "". So this never returns null, and an unset slug reads as "".
        return pushPreferences.getString(KEY_PUSH_NOTIFICATIONS_SLUG, "") ?: ""
    }

    override fun setPushNotificationsSlug(slug: String) {
        // apply() updates the in-memory map right away and queues the disk write, so
        // getPushNotificationsSlug returns the new slug at once.
        pushPreferences.edit().putString(KEY_PUSH_NOTIFICATIONS_SLUG, slug).apply()
    }

    override fun getPushNotificationsSenderName(): String {
        return pushPreferences.getString(KEY_PUSH_NOTIFICATIONS_SENDER_NAME, "") ?: ""
    }

    override fun setPushNotificationsSenderName(senderName: String) {
        pushPreferences.edit().putString(KEY_PUSH_NOTIFICATIONS_SENDER_NAME, senderName).apply()
    }

    override suspend fun setNotitficationsPermissionDialogShown(isShown: Boolean) {
        pushPreferences.edit().putBoolean(KEY_IS_NOTIFICATION_PERMISSION_SHOWN, isShown).apply()
    }

    override suspend fun isNotificationsPermissionDialogShown(): Boolean {
        // This defaults to false until setNotitficationsPermissionDialogShown writes the flag. A
        // fresh install therefore reports the dialog as not shown.
        return pushPreferences.getBoolean(KEY_IS_NOTIFICATION_PERMISSION_SHOWN, false)
    }

    /**
     * Returns the previous state and marks the animation as shown.
     */
    override suspend fun isNotificationsBellAnimationsShown(): Boolean {
        // Example: on a new instance, the first call returns false and every later call returns
        // true. Because getAndSet is atomic, of two concurrent first calls only one sees false.
        return isNotificationsBellAnimationShown.getAndSet(true)
    }

    /**
     * KEY_PUSH_PREFERENCES names the preferences file itself. The other three constants are keys
     * inside that file, not in Preference.
     */
    private companion object {
        const val KEY_PUSH_PREFERENCES = "KEY_APP_PUSH_PREFERENCES"
        const val KEY_PUSH_NOTIFICATIONS_SLUG = "KEY_PUSH_NOTIFICATIONS_SLUG"
        const val KEY_PUSH_NOTIFICATIONS_SENDER_NAME = "KEY_PUSH_NOTIFICATIONS_SENDER_NAME"
        const val KEY_IS_NOTIFICATION_PERMISSION_SHOWN = "KEY_IS_NOTIFICATION_PERMISSION_SHOWN"
    }
}

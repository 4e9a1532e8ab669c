/*
 * Stores push-notification values such as tokens, ids, an unread counter and a dialog flag in one
 * private SharedPreferences file. Getters read straight from the preferences and fall back to
 * defaults when a key is missing. Setters and clears write through one editor that lives as long
 * as the object, and apply commits each change. The bell-animation flag is the exception: it lives
 * only in memory, so it starts false again in every new instance.
 */
package kz.zalvafen.notifications.pushes.data.repository

import android.content.Context
import android.content.SharedPreferences

import java.util.concurrent.atomic.AtomicBoolean

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.notifications.pushes.domain.repository.PushNotificationDataRepository

/**
 * Name of the preferences file; every key below is stored inside that one file.
 */
private const val KEY_PUSH_PREFERENCES = "KEY_PUSH_PREFERENCES"
private const val KEY_FCM_TOKEN = "KEY_FCM_TOKEN"
private const val KEY_PUSH_DEVICE_ID = "KEY_PUSH_DEVICE_ID"
private const val KEY_PUSH_CATEGORY_ID = "KEY_PUSH_CATEGORY_ID"
private const val KEY_PUSH_NOTIFICATIONS_SLUG = "KEY_PUSH_NOTIFICATIONS_SLUG"
private const val KEY_PUSH_NOTIFICATIONS_SENDER_NAME ="KEY_PUSH_NOTIFICATIONS_SENDER_NAME"
private const val KEY_UNREAD_PUSH_NOTIFICATION_COUNT = "KEY_UNREAD_PUSH_NOTIFICATION_COUNT"
private const val KEY_IS_NOTIFICATION_PERMISSION_SHOWN = "KEY_IS_NOTIFICATION_PERMISSION_SHOWN"

internal class DefaultPushNotificationDataRepository(
    context: Context
): PushNotificationDataRepository {

    /**
     * Mode 0 is Context.MODE_PRIVATE, so the file is private to the app.
     */
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(KEY_PUSH_PREFERENCES, 0)
    /**
     * One editor is shared by all setters; each apply updates the in-memory values at once and
     * writes to disk in the background.
     */
    private var editor: SharedPreferences.Editor = sharedPreferences.edit()

    /**
     * Kept in memory only, unlike every other value here, so it is never saved between instances.
     */
    private var isNotificationsBellAnimationShown = AtomicBoolean(false)

    override fun setFcmToken(token: String) {
        editor.putString(KEY_FCM_TOKEN, token).apply()
    }

    override fun getFcmToken(): String {
        // A missing key yields the String.empty default, and the elvis covers the nullable
        // platform return so callers always get a non-null String.
        return sharedPreferences.getString(KEY_FCM_TOKEN, String.empty) ?: ""
    }

    /**
     * Once the key is removed, getFcmToken returns its default again.
     */
    override fun clearFcmToken() {
        editor.remove(KEY_FCM_TOKEN).apply()
    }

    override fun setPushDeviceId(deviceId: String) {
        editor.putString(KEY_PUSH_DEVICE_ID, deviceId).apply()
    }

    override fun getPushDeviceId(): String {
        return sharedPreferences.getString(KEY_PUSH_DEVICE_ID, String.empty) ?: ""
    }

    override fun clearPushDeviceId() {
        editor.remove(KEY_PUSH_DEVICE_ID).apply()
    }

    override fun setPushCategoryId(categoryId: String) {
        editor.putString(KEY_PUSH_CATEGORY_ID, categoryId).apply()
    }

    override fun getPushCategoryId(): String {
        return sharedPreferences.getString(KEY_PUSH_CATEGORY_ID, String.empty) ?: ""
    }

    override fun setPushNotificationsSlug(slug: String) {
        editor.putString(KEY_PUSH_NOTIFICATIONS_SLUG, slug).apply()
    }

    override fun getPushNotificationsSlug(): String {
        return sharedPreferences.getString(KEY_PUSH_NOTIFICATIONS_SLUG, String.empty) ?: ""
    }

    override fun setPushNotificationsSenderName(senderName: String) {
        editor.putString(KEY_PUSH_NOTIFICATIONS_SENDER_NAME, senderName).apply()
    }

    override fun getPushNotificationsSenderName(): String {
        return sharedPreferences.getString(KEY_PUSH_NOTIFICATIONS_SENDER_NAME, String.empty) ?: ""
    }

    override fun clearPushCategoryId() {
        editor.remove(KEY_PUSH_CATEGORY_ID).apply()
    }

    /**
     * Blank also covers tokens made only of whitespace, so a stored "  " counts as empty.
     */
    override fun isFcmTokenEmpty(): Boolean {
        return getFcmToken().isBlank()
    }

    /**
     * The opposite sense of isFcmTokenEmpty: true only when the stored id has at least one
     * non-whitespace character.
     */
    override fun isPushDeviceIdNotEmpty(): Boolean {
        return getPushDeviceId().isNotBlank()
    }

    override fun setUnreadPushNotificationCount(count: Int) {
        editor.putInt(KEY_UNREAD_PUSH_NOTIFICATION_COUNT, count).apply()
    }

    override fun getUnreadPushNotificationCount(): Int {
        // Returns zero until a count has been stored.
        return sharedPreferences.getInt(KEY_UNREAD_PUSH_NOTIFICATION_COUNT, 0)
    }

    /**
     * Declared suspend, but the body is a plain synchronous read of the preferences.
     */
    override suspend fun isNotificationsPermissionDialogShown(): Boolean {
      return sharedPreferences.getBoolean(KEY_IS_NOTIFICATION_PERMISSION_SHOWN, false)
    }

    override suspend fun setNotitficationsPermissionDialogShown(isShown: Boolean) {
        editor.putBoolean(KEY_IS_NOTIFICATION_PERMISSION_SHOWN, isShown).apply()
    }

    // Returns the previous state and marks the animation as shown
    override suspend fun isNotificationsBellAnimationsShown(): Boolean {
      // The first call returns false and every later call returns true. Because getAndSet is
      // atomic, only one caller ever sees false, even when several call at once.
      return isNotificationsBellAnimationShown.getAndSet(true)
    }

}

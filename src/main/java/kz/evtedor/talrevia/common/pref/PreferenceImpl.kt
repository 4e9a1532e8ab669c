/*
 * Keeps the app's own settings (first-launch flag, locale, push settings, tariff, deep link,
 * device id, tokens and subscriber data) in one private SharedPreferences file, one key per value.
 * Every getter reads straight from that file and falls back to a fixed default when its key is
 * absent: true for first launch and push, false or 0 for other flags and counts, "" for non-null
 * strings, and null for the nullable ones. Every setter goes through one shared editor and ends
 * with apply(), so the in-memory values change at once and reach disk later; no call order is
 * needed between them.
 */
package kz.evtedor.talrevia.common.pref

import android.content.Context
import java.util.UUID

/**
 * Name of the single file all keys below live in; changing it makes every getter return its
 * default, because reads would go to a new, empty file.
 */
private const val GLOBAL_KEY_PREF = "TalreviaAndroidAlabsTeamShrdPref"

/**
 * Keys inside that file; renaming one orphans the value already saved under the old name and the
 * getter falls back to its default.
 */
private const val KEY_IS_FIRST_LAUNCHED = "KEY_IS_FIRST_LAUNCHED"
private const val KEY_OTP_ID = "KEY_OTP_ID"
private const val KEY_IS_USER_ESHOP = "KEY_IS_USER_ESHOP"
/**
 * The pair from setServiceDataChanged is split into two booleans because SharedPreferences has no
 * pair type.
 */
private const val KEY_SERVICE_DATA_CHANGED_FIRST = "KEY_SERVICE_DATA_CHANGED_FIRST"
private const val KEY_SERVICE_DATA_CHANGED_SECOND = "KEY_SERVICE_DATA_CHANGED_SECOND"
private const val KEY_CURRENT_LOCALE = "KEY_CURRENT_LOCALE"
private const val KEY_PUSH_NOTIFICATION_ON = "KEY_PUSH_NOTIFICATION_ON"
private const val KEY_FCM_TOKEN = "KEY_FCM_TOKEN"
private const val KEY_PUSH_CATEGORY_ID = "KEY_PUSH_CATEGORY_ID"
private const val KEY_PUSH_DEVICE_ID = "KEY_PUSH_DEVICE_ID"
private const val KEY_UNREAD_PUSH_COUNT = "KEY_UNREAD_PUSH_COUNT"
private const val KEY_CURRENT_TARIFF_ID = "KEY_CURRENT_TARIFF_ID"
private const val KEY_DEEP_LINK = "KEY_DEEP_LINK"
private const val KEY_SELECTED_CHILD_ACCOUNT_NAME = "KEY_SELECTED_CHILD_ACCOUNT_NAME"
private const val KEY_DEVICE_ID = "KEY_DEVICE_ID"
private const val KEY_ACCESS_TOKEN = "KEY_ACCESS_TOKEN"
private const val KEY_REFRESH_TOKEN = "KEY_REFRESH_TOKEN"
private const val KEY_SESSION = "KEY_SESSION"
private const val KEY_SUBSCRIBER_ID = "KEY_SUBSCRIBER_ID"
private const val KEY_MSISDN_NUMBER = "KEY_MSISDN_NUMBER"

@Deprecated("Use other storage outside of the app module")
internal class PreferenceImpl(
    context: Context,
) : Preference {

    /**
     * Opened once at construction in MODE_PRIVATE, so only this app can read the file.
     */
    private val sharedPreferences = context.getSharedPreferences(
        GLOBAL_KEY_PREF,
        Context.MODE_PRIVATE,
    )
    /**
     * One Editor created up front and reused by every setter and clear method; its pending change
     * is committed by the apply() call that ends each of them.
     */
    private var editor = sharedPreferences.edit()

    override fun setNotFistLaunched() {
        // Stores false rather than removing the key, because an absent key reads as true in
        // isFirstLaunched.
        editor.putBoolean(KEY_IS_FIRST_LAUNCHED, false).apply()
    }

    /**
     * Reads true on a fresh install and again after clearFirstLaunched removes the key; only
     * setNotFistLaunched makes it false.
     */
    override fun isFirstLaunched(): Boolean {
        return sharedPreferences.getBoolean(KEY_IS_FIRST_LAUNCHED, true)
    }

    override fun clearFirstLaunched() {
        editor.remove(KEY_IS_FIRST_LAUNCHED).apply()
    }

    /**
     * orEmpty turns a possible null from the platform-typed getString into "", so callers always
     * get a non-null String.
     */
    override fun getOtpId(): String = sharedPreferences.getString(KEY_OTP_ID, "").orEmpty()

    override fun setOtpId(otpId: String) {
        editor.putString(KEY_OTP_ID, otpId).apply()
    }

    override fun isUserEshopValue(): Boolean = sharedPreferences.getBoolean(KEY_IS_USER_ESHOP, false)

    override fun setUserEshopValue(isEshop: Boolean) {
        editor.putBoolean(KEY_IS_USER_ESHOP, isEshop).apply()
    }

    /**
     * Each flag falls back to false on its own, so a pair that was never saved reads as (false,
     * false).
     */
    override fun isServiceDataChanged(): Pair<Boolean, Boolean> = Pair(
        sharedPreferences.getBoolean(KEY_SERVICE_DATA_CHANGED_FIRST, false),
        sharedPreferences.getBoolean(KEY_SERVICE_DATA_CHANGED_SECOND, false),
    )

    /**
     * Both flags are written in the same apply(), so they are stored together.
     */
    override fun setServiceDataChanged(params: Pair<Boolean, Boolean>) {
        editor.putBoolean(KEY_SERVICE_DATA_CHANGED_FIRST, params.first)
            .putBoolean(KEY_SERVICE_DATA_CHANGED_SECOND, params.second)
            .apply()
    }

    /**
     * The null default lets only an absent key fall back, so a saved value, even "", wins; with
     * nothing saved and defaultLang "kk" the result is "kk".
     */
    override fun getCurrentLocale(defaultLang: String): String =
        sharedPreferences.getString(KEY_CURRENT_LOCALE, null) ?: defaultLang

    override fun setCurrentLocale(lang: String) {
        editor.putString(KEY_CURRENT_LOCALE, lang).apply()
    }

    /**
     * Push counts as on until setPushNotificationState(false) has been called.
     */
    override fun isPushNotificationOn(): Boolean = sharedPreferences.getBoolean(KEY_PUSH_NOTIFICATION_ON, true)

    override fun setPushNotificationState(value: Boolean) {
        editor.putBoolean(KEY_PUSH_NOTIFICATION_ON, value).apply()
    }

    override fun getFcmToken(): String = sharedPreferences.getString(KEY_FCM_TOKEN, "").orEmpty()

    override fun setFcmToken(token: String) {
        editor.putString(KEY_FCM_TOKEN, token).apply()
    }

    override fun clearFcmToken() {
        editor.remove(KEY_FCM_TOKEN).apply()
    }

    override fun getPushCategoryId(): String = sharedPreferences.getString(KEY_PUSH_CATEGORY_ID, "").orEmpty()

    override fun setPushCategoryId(id: String) {
        editor.putString(KEY_PUSH_CATEGORY_ID, id).apply()
    }

    override fun clearPushCategoryId() {
        editor.remove(KEY_PUSH_CATEGORY_ID).apply()
    }

    override fun getPushDeviceId(): String = sharedPreferences.getString(KEY_PUSH_DEVICE_ID, "").orEmpty()

    override fun setPushDeviceId(deviceId: String) {
        editor.putString(KEY_PUSH_DEVICE_ID, deviceId).apply()
    }

    override fun clearPushDeviceId() {
        editor.remove(KEY_PUSH_DEVICE_ID).apply()
    }

    override fun setUnreadPushNotificationCount(count: Int) {
        editor.putInt(KEY_UNREAD_PUSH_COUNT, count).apply()
    }

    override val unreadPushNotificationCount: Int
        get() = sharedPreferences.getInt(KEY_UNREAD_PUSH_COUNT, 0)

    override var currentTariffID: String
        get() = sharedPreferences.getString(KEY_CURRENT_TARIFF_ID, "").orEmpty()
        set(value) {
            editor.putString(KEY_CURRENT_TARIFF_ID, value).apply()
        }

    override var deepLink: String?
        get() = sharedPreferences.getString(KEY_DEEP_LINK, null)
        set(value) {
            // Passing null here removes the key, the same effect as clearDeepLInk, and the getter
            // then returns null.
            editor.putString(KEY_DEEP_LINK, value).apply()
        }

    override fun clearDeepLInk() {
        editor.remove(KEY_DEEP_LINK).apply()
    }

    override fun getSelectedChildAccountName(): String =
        sharedPreferences.getString(KEY_SELECTED_CHILD_ACCOUNT_NAME, "").orEmpty()

    override fun setSelectedChildAccountName(name: String) {
        editor.putString(KEY_SELECTED_CHILD_ACCOUNT_NAME, name).apply()
    }

    /**
     * On the first call nothing is saved, so a random UUID is made, written with apply() and
     * returned; later calls return that saved value until the app's data is cleared.
     */
    override fun getDeviceId(): String =
        sharedPreferences.getString(KEY_DEVICE_ID, null)
            ?: UUID.randomUUID().toString().also { editor.putString(KEY_DEVICE_ID, it).apply() }

    /**
     * These read with a null default, so an absent value stays distinguishable from an empty one;
     * each setter given null removes its key.
     */
    override fun getAccessToken(): String? = sharedPreferences.getString(KEY_ACCESS_TOKEN, null)

    override fun setAccessToken(value: String?) {
        editor.putString(KEY_ACCESS_TOKEN, value).apply()
    }

    override fun getRefreshToken(): String? = sharedPreferences.getString(KEY_REFRESH_TOKEN, null)

    override fun setRefreshToken(value: String?) {
        editor.putString(KEY_REFRESH_TOKEN, value).apply()
    }

    override fun getSession(): String? = sharedPreferences.getString(KEY_SESSION, null)

    override fun setSession(value: String?) {
        editor.putString(KEY_SESSION, value).apply()
    }

    override fun getSubscriberId(): String? = sharedPreferences.getString(KEY_SUBSCRIBER_ID, null)

    override fun setSubscriberId(value: String?) {
        editor.putString(KEY_SUBSCRIBER_ID, value).apply()
    }

    override fun getMsisdnNumber(): String? = sharedPreferences.getString(KEY_MSISDN_NUMBER, null)

    override fun setMsisdnNumber(value: String?) {
        editor.putString(KEY_MSISDN_NUMBER, value).apply()
    }
}

package kz.evtedor.talrevia.common.pref

/**
 * Records whether the app has been launched before; "first launched" is the state when nothing has
 * been stored yet.
 */
@Deprecated("Use other storage outside of the app module")
interface Preference {

    fun setNotFistLaunched()

    fun isFirstLaunched(): Boolean

    /**
     * Removes the stored flag rather than writing true, which restores the first-launch default.
     */
    fun clearFirstLaunched()

    fun getOtpId(): String

    fun setOtpId(otpId: String)

    fun isUserEshopValue(): Boolean

    fun setUserEshopValue(isEshop: Boolean)

    /**
     * Two flags that screens of services set when a service was connected or disconnected.
     */
    fun isServiceDataChanged(): Pair<Boolean, Boolean>

    fun setServiceDataChanged(params: Pair<Boolean, Boolean>)

    /**
     * The language chosen in the app, or defaultLang when none was chosen.
     */
    fun getCurrentLocale(defaultLang: String): String

    fun setCurrentLocale(lang: String)

    fun isPushNotificationOn(): Boolean

    fun setPushNotificationState(value: Boolean)

    fun getFcmToken(): String

    fun setFcmToken(token: String)

    fun clearFcmToken()

    fun getPushCategoryId(): String

    fun setPushCategoryId(id: String)

    fun clearPushCategoryId()

    fun getPushDeviceId(): String

    fun setPushDeviceId(deviceId: String)

    fun clearPushDeviceId()

    fun setUnreadPushNotificationCount(count: Int)

    val unreadPushNotificationCount: Int

    var currentTariffID: String

    /**
     * A deep link kept until the signed-in screens open it.
     */
    var deepLink: String?

    fun clearDeepLInk()

    fun getSelectedChildAccountName(): String

    fun setSelectedChildAccountName(name: String)

    /**
     * An id of this installation, made on first use and kept.
     */
    fun getDeviceId(): String

    fun getAccessToken(): String?

    fun setAccessToken(value: String?)

    fun getRefreshToken(): String?

    fun setRefreshToken(value: String?)

    fun getSession(): String?

    fun setSession(value: String?)

    fun getSubscriberId(): String?

    fun setSubscriberId(value: String?)

    fun getMsisdnNumber(): String?

    fun setMsisdnNumber(value: String?)
}

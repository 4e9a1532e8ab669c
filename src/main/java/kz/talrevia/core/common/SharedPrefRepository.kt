package kz.talrevia.core.common

/**
 * Declares storage for device and session values: a device id, nullable access and refresh tokens,
 * session, subscriber id and msisdn with getters and setters, and a first-launch reset.
 */
interface SharedPrefRepository {
    fun clearFirstLaunched()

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

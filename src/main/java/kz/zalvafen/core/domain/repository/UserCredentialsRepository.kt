package kz.zalvafen.core.domain.repository

/**
 * The signed-in user's secrets: tokens, session, PIN codes, the biometric sign-in choice and the
 * device id.
 */
interface UserCredentialsRepository {

    fun getAccessToken(): String

    fun setAccessToken(token: String)

    fun getRefreshToken(): String

    fun setRefreshToken(token: String)

    fun getYandexToken(): String

    fun setYandexToken(token: String)

    fun getSession(): String?

    fun setSession(session: String)

    fun getAccessPinCode(): String

    fun setAccessPinCode(pinCode: String)

    fun getTempAccessPinCode(): String

    fun setTempAccessPinCode(pinCode: String)

    fun shouldUseBiometricAuth(): Boolean

    fun setShouldUseBiometricAuth(shouldUse: Boolean)

    fun getDeviceId(): String

    fun setDeviceId(deviceId: String)

    /**
     * Removes the access, refresh and Yandex tokens.
     */
    fun cleanTokenData()

    /**
     * Removes the PIN codes and the biometric sign-in choice.
     */
    fun cleanUserVerificationData()
}

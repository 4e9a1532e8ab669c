/*
 * Declares persistence for the auth token, last OTP code, user, session, selected city and cart
 * identifiers; most getters are nullable to signal absence.
 */
package kz.zalvafen.libraries.common.domain.repository

interface EshopLocalStorageRepository {

    /**
     * Sets authorization token
     */
    fun saveAuthorizationToken(token: String)

    /**
     * Gets authorization token
     */
    fun getAuthToken(): String?

    /**
     * Clear authorization token
     */
    fun clearAuthorizationToken()

    fun saveLastOtpCode(otpCode: String)

    /**
     * Non-null, unlike the other string getters.
     */
    fun getLastOtpCode(): String

    fun saveUserId(userId: String)

    fun getUserId(): String?

    fun saveSessionToken(token: String)

    fun getSessionToken(): String?

    fun saveSessionId(sessionId: String)

    fun getSessionId(): String?

    fun isCitySelected(): Boolean

    /**
     * Returns a non-null Int, so it cannot signal "no city"; isCitySelected covers that case.
     */
    fun getSelectedCityId(): Int

    fun setSelectedCity(cityId: Int)

    fun getCartId(): Int

    fun saveCartId(cartId: Int)
}

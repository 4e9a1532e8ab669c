/*
 * Implements the e-shop local storage repository by forwarding each call unchanged to
 * EshopLocalDataSource, which keeps values in SharedPreferences, so defaults and nulls come
 * straight from there.
 */
package kz.zalvafen.libraries.common.data.repository

import kz.zalvafen.libraries.common.data.source.EshopLocalDataSource
import kz.zalvafen.libraries.common.domain.repository.EshopLocalStorageRepository

class DefaultEshopLocalStorageRepository(
    private val eshopLocalDataSource: EshopLocalDataSource
) : EshopLocalStorageRepository {

    override fun setSelectedCity(cityId: Int) {
        eshopLocalDataSource.setSelectedCity(cityId = cityId)
    }

    /**
     * Gives -1 when nothing is saved; a stored -1 looks the same, so isCitySelected, which checks
     * key presence, tells them apart.
     */
    override fun getSelectedCityId(): Int {
        return eshopLocalDataSource.getSelectedCityId()
    }

    override fun isCitySelected(): Boolean {
        return eshopLocalDataSource.isCitySelected()
    }

    override fun saveAuthorizationToken(token: String) {
        eshopLocalDataSource.saveAuthorizationToken(token = token)
    }

    override fun saveSessionToken(token: String) {
        eshopLocalDataSource.saveSessionToken(token = token)
    }

    override fun getSessionToken(): String? {
        return eshopLocalDataSource.getSessionToken()
    }

    /**
     * Removes both the access and session tokens in one edit; user ID, session ID and cart ID
     * stay.
     */
    override fun clearAuthorizationToken() {
        eshopLocalDataSource.clearAuthorizationToken()
    }

    override fun saveCartId(cartId: Int) {
        eshopLocalDataSource.saveCartId(cartId = cartId)
    }

    override fun saveSessionId(sessionId: String) {
        eshopLocalDataSource.saveSessionId(sessionId = sessionId)
    }

    /**
     * Gives -1 when no cart ID has been saved.
     */
    override fun getCartId(): Int {
        return eshopLocalDataSource.getCartId()
    }

    /**
     * Never null, unlike getSessionToken: a default string comes back when nothing is saved.
     */
    override fun getSessionId(): String {
        return eshopLocalDataSource.getSessionId()
    }

    override fun saveLastOtpCode(otpCode: String) {
        eshopLocalDataSource.saveLastOtpCode(otpCode = otpCode)
    }

    override fun getLastOtpCode(): String {
        return eshopLocalDataSource.getLastOtpCode()
    }

    /**
     * Null until saveAuthorizationToken runs, and again after clearAuthorizationToken.
     */
    override fun getAuthToken(): String? {
        return eshopLocalDataSource.getAuthToken()
    }

    override fun saveUserId(userId: String) {
        eshopLocalDataSource.saveUserId(userId = userId)
    }

    override fun getUserId(): String? {
        return eshopLocalDataSource.getUserId()
    }
}

package kz.zalvafen.auth.api.domain.repository

import kz.zalvafen.auth.api.domain.model.AuthRefreshToken

/**
 * setPassword takes an otpId along with the phone number; login returns only a refresh token.
 */
interface PasswordRepository {

    /**
     * Аутентификация.
     * Возвращает refreshToken
     */
    suspend fun login(phoneNumber: String, password: String): AuthRefreshToken

    /**
     * Смена текущего пароля на новый
     */
    suspend fun makeChangePassword(actualPassword: String, newPassword: String): String?

    /**
     * Установка нового пароля
     */
    suspend fun setPassword(phoneNumber: String, otpId: String, password: String)
}

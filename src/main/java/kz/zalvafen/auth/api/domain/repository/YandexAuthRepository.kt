/*
 * Declares suspending calls to read, save and report a Yandex auth token.
 */
package kz.zalvafen.auth.api.domain.repository

interface YandexAuthRepository {

    suspend fun getYandexAuthToken(): String

    suspend fun saveYandexAuthToken(token: String)

    suspend fun notifyYandexAssign(token: String)
}

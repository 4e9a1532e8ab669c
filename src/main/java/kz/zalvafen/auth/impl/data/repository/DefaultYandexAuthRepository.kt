/*
 * Saves and reads the Yandex token through the credentials repository on the injected dispatcher,
 * which defaults to IO. It also notifies the Yandex backend of an assignment, using the token as
 * an OAuth header and the session's MSISDN as the user id.
 */
package kz.zalvafen.auth.impl.data.repository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kz.zalvafen.auth.api.domain.repository.YandexAuthRepository
import kz.zalvafen.auth.impl.data.model.YandexAssignApiModelRequest
import kz.zalvafen.auth.impl.data.source.remote.YandexAuthNetworkDataSource
import kz.zalvafen.core.domain.repository.UserCredentialsRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository

/**
 * Joined to the token with a single space, so token "abc" becomes "OAuth abc".
 */
private const val O_AUTH_HEADER_PREFIX = "OAuth"

class DefaultYandexAuthRepository(
    private val userCredentialsRepository: UserCredentialsRepository,
    private val yandexAuthNetworkDataSource: YandexAuthNetworkDataSource,
    private val userSessionRepository: UserSessionRepository,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : YandexAuthRepository {

    /**
     * Storage reads and writes run on the injected dispatcher, and tests can pass their own
     * through the constructor.
     */
    override suspend fun saveYandexAuthToken(token: String) = withContext(coroutineDispatcher) {
        userCredentialsRepository.setYandexToken(token)
    }

    override suspend fun getYandexAuthToken(): String = withContext(coroutineDispatcher) {
        userCredentialsRepository.getYandexToken()
    }

    /**
     * Runs on the caller's context, not the injected dispatcher. The user id is "7" followed by
     * the MSISDN, so MSISDN "123" gives "7123".
     */
    override suspend fun notifyYandexAssign(token: String) {
        yandexAuthNetworkDataSource.notifyYandexAssign(
            auth = "$O_AUTH_HEADER_PREFIX $token",
            body = YandexAssignApiModelRequest(userId = "7" + userSessionRepository.getMsisdnNumber())
        )
    }
}

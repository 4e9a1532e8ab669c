package kz.zalvafen.notifications.pushes.data.interceptor

import kz.zalvafen.core.domain.repository.UserCredentialsRepository
import okhttp3.Interceptor
import okhttp3.Response

private const val AUTHORIZATION_HEADER = "Authorization"
private const val BEARER_PREFIX = "Bearer "

/**
 * Adds the subscriber's access token to each push request; a request goes out unchanged when no
 * token is stored.
 */
class AuthInterceptor(
    private val userCredentialsRepository: UserCredentialsRepository,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = userCredentialsRepository.getAccessToken()
        val request = if (token.isBlank()) {
            chain.request()
        } else {
            chain.request().newBuilder()
                .header(AUTHORIZATION_HEADER, BEARER_PREFIX + token)
                .build()
        }
        return chain.proceed(request)
    }
}

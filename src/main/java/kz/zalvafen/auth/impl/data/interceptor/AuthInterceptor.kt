/*
 * Attaches a bearer access token to each outgoing OkHttp request and, when an authorized user gets
 * a 401, refreshes the token and retries the request. intercept sends the request first and passes
 * only authorized 401s to getRefreshToken. getRefreshToken is synchronized, so parallel failures
 * queue and later ones reuse a token that an earlier thread already stored. Tokens flow through
 * userCredentialsRepository: they are read before sending and written after a successful refresh.
 * A missing or rejected refresh token logs the user out through the composite logout use case.
 */
package kz.zalvafen.auth.impl.data.interceptor

import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kz.zalvafen.auth.api.data.providers.BasicAuthHeaderProvider
import kz.zalvafen.auth.impl.data.model.AuthApiModel
import kz.zalvafen.auth.impl.data.model.RefreshTokenRequest
import kz.zalvafen.auth.impl.data.utils.NetworkConnection
import kz.zalvafen.core.domain.repository.UserCredentialsRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.domain.usecase.CompositeLogoutUseCase
import kz.zalvafen.environment.api.domain.manager.EnvironmentManager
import kz.zalvafen.feature.toggle.api.domain.repository.FeatureToggleRepository
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Values of this length or shorter are skipped: "bearer " with an empty token is exactly 7
 * characters, so no Authorization header is added.
 */
private const val TOKEN_MIN_SIZE = 7

private const val BEARER = "bearer"

private const val API_GATEWAY = "apigw/"

private const val REFRESH_TOKEN_ENDPOINT = "v1/auth/oauth/token"

class AuthInterceptor(
    private val operatorType: OperatorType,
    private val environmentManager: EnvironmentManager,
    private val basicAuthHeaderProvider: BasicAuthHeaderProvider,
    private val networkConnection: NetworkConnection,
    private val gson: Gson,
    private val userCredentialsRepository: UserCredentialsRepository,
    private val userSessionRepository: UserSessionRepository,
    private val featureToggleRepository: FeatureToggleRepository,
    private val composeLogoutUseCase: Lazy<CompositeLogoutUseCase>,
    private val coroutineScope: Lazy<CoroutineScope> = lazyOf(CoroutineScope(Dispatchers.Default))
) : Interceptor {
    /* ktlint-disable no-multi-spaces */
    @Suppress("TooGenericExceptionThrown")
    override fun intercept(chain: Interceptor.Chain): Response {

        val requestBuilder = chain.request().newBuilder()
        // Fails fast with an IOException before reading credentials or touching the chain when
        // there is no active network, and OkHttp reports it to the caller as a failed call.
        if (networkConnection.isNetworkActive.not()) {
            throw IOException()
        }

        val sentAccessToken = userCredentialsRepository.getAccessToken()
        requestBuilder.addOAuthHeader("$BEARER $sentAccessToken")

        val originResponse = chain.proceed(requestBuilder.build())
        // Only a 401 for a user whom the session repository reports as authorized triggers a
        // refresh; any other status, or a 401 for a signed-out user, goes back unchanged.
        if (!userSessionRepository.isUserAuthorized() || originResponse.code != 401) {
            return originResponse
        }

        // The token actually sent is kept so getRefreshToken can tell whether another thread
        // replaced it in the meantime.
        val oldTokenToRefresh = sentAccessToken

        return getRefreshToken(
            callChain = chain,
            originResponse = originResponse,
            oldAccessToken = oldTokenToRefresh
        )
    }

    /* ktlint-enable no-multi-spaces */

    /**
     * Makes refresh access token request for initial request using
     * access lock to wait for the same request from parallel thread.
     */
    @Synchronized
    private fun getRefreshToken(callChain: Interceptor.Chain, originResponse: Response, oldAccessToken: String?): Response {
        // Built from the current chain request, so the refresh call below inherits its headers
        // before its URL, method, body and Authorization are overwritten.
        val requestBuilder = callChain.request().newBuilder()

        val refreshToken = userCredentialsRepository.getRefreshToken()
        // With no refresh token to trade, the session cannot be renewed: the user is logged out
        // and the caller gets the original 401.
        if (refreshToken.isEmpty()) {
            clearAuthorizedUserData()
            return originResponse
        }

        // Another thread has already refreshed the token
        if (oldAccessToken != userCredentialsRepository.getAccessToken()) {
            // The retry uses the newer token and skips a second refresh call; the 401 is closed first,
            // as the chain allows one open response.
            originResponse.close()
            val reInterceptedRequest = requestBuilder
                .addOAuthHeader("$BEARER ${userCredentialsRepository.getAccessToken()}")
                .build()

            return callChain.proceed(reInterceptedRequest)
        }

        // The operator enum name is sent upper-cased alongside the refresh token.
        val refreshTokenRequest = RefreshTokenRequest(
            refreshToken = refreshToken,
            operator = operatorType.name.uppercase()
        )

        // The JSON body carries no media type; the value from basicAuthHeaderProvider replaces the
        // bearer header, because header() overwrites an existing value of the same name.
        val refreshTokenRequestBuilder = requestBuilder
            .post(gson.toJson(refreshTokenRequest).toString().toRequestBody(null))
            .url(
                url = "${environmentManager.getCurrentEnvironment().appBaseUrl}$API_GATEWAY$REFRESH_TOKEN_ENDPOINT"
            )
            .addOAuthHeader(basicAuthHeaderProvider.invoke())
            .build()

        // close origin response before recall it
        originResponse.close()

        val refreshTokenResponse = callChain.proceed(refreshTokenRequestBuilder)
        // peekBody copies the whole body into memory, so it can still be parsed or served again
        // after refreshTokenResponse is closed.
        val peekRefreshTokenResponse = refreshTokenResponse.peekBody(Long.MAX_VALUE)

        return when {

            refreshTokenResponse.isSuccessful -> {
                val refreshToken = handleSuccessRefreshToken(
                    refreshResponseBody = peekRefreshTokenResponse
                )

                // Rebuilt from the untouched chain request rather than from requestBuilder, which
                // now points at the token endpoint.
                val refreshedAfterRequest = callChain.request().newBuilder()
                    .addOAuthHeader("$BEARER $refreshToken")
                    .build()

                refreshTokenResponse.close()

                // Feature toggles are refreshed in the background on the injected scope, so the
                // retry below does not wait for them.
                coroutineScope.value.launch {
                    featureToggleRepository.updateFeatureToggle()
                }

                callChain.proceed(refreshedAfterRequest)
            }

            // A 401 from the token endpoint means the refresh token itself was rejected, so the
            // user is logged out and that response is returned, still open, to the caller.
            refreshTokenResponse.code == 401 -> {
                clearAuthorizedUserData()
                refreshTokenResponse
            }

            else -> {
                // Other refresh failures return the original response carrying the refresh call's
                // status code and body.
                refreshTokenResponse.close()
                originResponse.newBuilder()
                    .code(refreshTokenResponse.code)
                    .body(peekRefreshTokenResponse)
                    .build()
            }
        }
    }

    private fun clearAuthorizedUserData() {
        // runBlocking holds the calling network thread until the logout use case completes, and
        // only then does the response go back.
        runBlocking {
            composeLogoutUseCase.value(shouldDispatchLogoutEvent = true)
        }
    }

    private fun Request.Builder.addOAuthHeader(token: String?) =
        if ((token?.length ?: -1) > TOKEN_MIN_SIZE) {
            header("Authorization", token.orEmpty())
        } else {
            this
        }

    private fun handleSuccessRefreshToken(refreshResponseBody: ResponseBody): String {
        // Parses the peeked body into AuthApiModel and stores missing fields as empty strings; an
        // empty access token makes addOAuthHeader send the retry without an Authorization header.
        val responseModel = gson.fromJson(refreshResponseBody.string(), AuthApiModel::class.java)

        userCredentialsRepository.setAccessToken(responseModel.accessToken.orEmpty())
        userCredentialsRepository.setRefreshToken(responseModel.refreshToken.orEmpty())
        userCredentialsRepository.setSession(responseModel.session.orEmpty())
        return responseModel.accessToken.orEmpty()
    }
}

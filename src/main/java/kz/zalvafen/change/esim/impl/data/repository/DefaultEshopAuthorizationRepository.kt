/*
 * Wraps the eshop OTP login calls. sendOtp asks for a code for a phone number and maps the reply
 * to AuthorizationData. confirmOtp exchanges the code for tokens. Both turn one HTTP status into a
 * domain exception (429 into OtpTooManyAttemptsException, 401 into BadCredentialsException) and
 * rethrow every other HttpException unchanged. Local storage is the shared state: sendOtp wipes
 * the stored authorization token, and a successful confirmOtp writes the tokens and the OTP used.
 */
package kz.zalvafen.change.esim.impl.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kz.zalvafen.change.esim.api.domain.model.AuthorizationData
import kz.zalvafen.change.esim.api.domain.model.AuthorizationWithOtp
import kz.zalvafen.change.esim.api.domain.repository.EshopAuthorizationRepository
import kz.zalvafen.change.esim.impl.data.mapper.AuthorizationRequestApiModelMapper
import kz.zalvafen.change.esim.impl.data.mapper.AuthorizationResponseMapper
import kz.zalvafen.change.esim.impl.data.model.otp.AuthorizationResponseApiModel
import kz.zalvafen.change.esim.impl.data.model.otp.PhoneNumberRequestApiModel
import kz.zalvafen.change.esim.impl.data.source.remote.EshopAuthNetworkDataSource
import kz.zalvafen.change.esim.impl.domain.exception.BadCredentialsException
import kz.zalvafen.libraries.common.domain.repository.EshopLocalStorageRepository
import kz.zalvafen.otp.api.domain.exception.OtpTooManyAttemptsException
import okhttp3.ResponseBody
import retrofit2.HttpException

internal class DefaultEshopAuthorizationRepository(
    private val authNetworkDataSource: EshopAuthNetworkDataSource,
    private val gson: Gson,
    private val eshopLocalStorageRepository: EshopLocalStorageRepository,
    private val authorizationResponseMapper: AuthorizationResponseMapper,
    private val authorizationRequestApiModelMapper: AuthorizationRequestApiModelMapper,
) : EshopAuthorizationRepository {
    override suspend fun sendOtp(phoneNumber: String): AuthorizationData {
        // The token is cleared before the request, so it is gone even when sending the code fails.
        eshopLocalStorageRepository.clearAuthorizationToken()

        return try {
            authNetworkDataSource
                .sendOtp(
                    PhoneNumberRequestApiModel(
                        msisdn = phoneNumber
                    )
                )
                .let(authorizationResponseMapper::map)
        } catch (e: HttpException) {
            // Only 429 is translated here; other statuses and non-HTTP failures propagate as they
            // are.
            when(e.code()) {
                HTTP_STATUS_CODE_TOO_MANY_REQUEST -> throw handleActionIsTemporarilyBlockedError(e.response()?.errorBody())
                else -> throw e
            }
        }
    }

    override suspend fun confirmOtp(authorizationWithOtp: AuthorizationWithOtp) {
        try {
            authNetworkDataSource
                .confirmOtp(authorizationRequestApiModelMapper.map(authorizationWithOtp))
        } catch(e: HttpException) {
            when(e.code()) {
                // The error body is read as a flat JSON object of strings. For {"message":"Wrong
                // code"} the exception message is "Wrong code"; with no message entry, the
                // HttpException's own message is used.
                HTTP_STATUS_CODE_BAD_CREDENTIALS ->
                    throw BadCredentialsException(e.response()?.errorBody().parseErrorMessage() ?: e.message())
                else -> throw e
            }
        }.also { authorizationTokenModel ->
            eshopLocalStorageRepository.saveAuthorizationToken(authorizationTokenModel.accessToken)
            // This block runs only when the call returned, since a thrown error skips it. A null
            // session leaves any previously stored session token as it was.
            authorizationTokenModel.session?.let { sessionToken ->
                eshopLocalStorageRepository.saveSessionToken(sessionToken)
            }

            // createEsimOrder later reads this stored code back when it builds an order request.
            eshopLocalStorageRepository.saveLastOtpCode(authorizationWithOtp.otp)
        }
    }

    /**
     * Builds the exception for a 429 rather than throwing it, because the caller throws it. For
     * example, a body {"message":"Try later","blockInterval":120} gives blockInterval 120L.
     */
    private fun handleActionIsTemporarilyBlockedError(response: ResponseBody?): OtpTooManyAttemptsException {
        val authorizationResponse = gson.fromJson<AuthorizationResponseApiModel>(
            response?.charStream(),
            object: TypeToken<AuthorizationResponseApiModel>() {}.type
        )

        // When the body has no blockInterval (or is empty), the block lasts DEFAULT_BLOCK_INTERVAL,
        // which is 60.
        return OtpTooManyAttemptsException(
            message = authorizationResponse?.message,
            blockInterval = authorizationResponse?.blockInterval?.toLong() ?: DEFAULT_BLOCK_INTERVAL
        )
    }

    /**
     * Reads the nullable body as a map of strings and returns its "message" entry, or null when
     * that key is absent.
     */
    private fun ResponseBody?.parseErrorMessage() = gson
        .fromJson<Map<String, String>>(
            this?.charStream(),
            object: TypeToken<Map<String, String>>() {}.type
        )?.get("message")
}

private const val HTTP_STATUS_CODE_TOO_MANY_REQUEST = 429
private const val HTTP_STATUS_CODE_BAD_CREDENTIALS = 401
private const val DEFAULT_BLOCK_INTERVAL = 60L

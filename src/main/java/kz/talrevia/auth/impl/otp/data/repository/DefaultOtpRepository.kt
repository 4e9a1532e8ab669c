/*
 * Sends one-time codes for sign-in or account recovery and completes either flow with a received
 * code, mapping network models into domain models. Sending and sign-in run on the injected IO
 * dispatcher, while recovery runs on the caller's context. A successful sign-in stores the
 * returned tokens, session, subscriber id and the msisdn in shared preferences. HTTP failures are
 * translated: a 429 while sending becomes a normal result parsed from the error body, a 500 during
 * sign-in or recovery becomes a RuntimeException, and other codes are rethrown unchanged.
 */
package kz.talrevia.auth.impl.otp.data.repository

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kz.talrevia.auth.api.otp.domain.model.OtpDataModel
import kz.talrevia.auth.impl.otp.data.mapper.OtpApiModelMapper
import kz.talrevia.auth.impl.otp.data.mapper.OtpAuthApiModelMapper
import kz.talrevia.auth.impl.otp.data.model.OtpApiModel
import kz.talrevia.auth.impl.otp.data.model.OtpApiModelRequest
import kz.talrevia.auth.impl.otp.data.source.OtpNetworkDataSource
import kz.talrevia.auth.impl.otp.domain.OtpRepository
import kz.talrevia.auth.impl.otp.domain.model.OtpAuthDataModel
import kz.talrevia.core.common.SharedPrefRepository
import kz.zalvafen.core.api.model.ApiErrorBody
import retrofit2.HttpException

private const val HTTP_INTERNAL_ERROR = 500
private const val HTTP_TOO_MANY_REQUEST = 429

internal class DefaultOtpRepository(
    private val otpNetworkDataSource: OtpNetworkDataSource,
    private val sharedPrefRepository: SharedPrefRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val otpApiModelMapper: OtpApiModelMapper,
    private val otpAuthApiModelMapper: OtpAuthApiModelMapper,
    private val gson: Gson,
) : OtpRepository {

    override suspend fun sendAuthOtp(msisdn: String): OtpDataModel {
        return try {
            withContext(ioDispatcher) {
                otpNetworkDataSource
                    .sendAuthOtp(OtpApiModelRequest(msisdn = msisdn))
                    .let(otpApiModelMapper::map)
            }
        } catch (e: HttpException) {
            // A 429 is not rethrown, so the caller receives the parsed error body as an ordinary
            // OtpDataModel.
            handleSendOtpError(e)
        }
    }

    override suspend fun sendRecoveryOtp(msisdn: String): OtpDataModel {
        return try {
            withContext(ioDispatcher) {
                otpNetworkDataSource
                    .sendRecoveryOtp(OtpApiModelRequest(msisdn = msisdn))
                    .let(otpApiModelMapper::map)
            }
        } catch (e: HttpException) {
            handleSendOtpError(e)
        }
    }

    override suspend fun authByOtp(
        msisdn: String,
        otp: String,
        otpId: String,
        basicHeader: String,
    ): OtpAuthDataModel {
        return try {
            // The device id is read inside this block, so that preference read also runs on the IO
            // dispatcher.
            withContext(ioDispatcher) {
                otpNetworkDataSource
                    .authByOtp(
                        otpApiModelRequest = OtpApiModelRequest(
                            msisdn = msisdn,
                            grantType = "msisdn_otp",
                            otp = otp,
                            otpId = otpId,
                        ),
                        basic = basicHeader,
                        deviceId = sharedPrefRepository.getDeviceId()
                    )
                    .let(otpAuthApiModelMapper::map)
                    .also { response ->
                        sharedPrefRepository.setAccessToken(response.accessToken)
                        sharedPrefRepository.setRefreshToken(response.refreshToken)
                        sharedPrefRepository.setSession(response.session)
                        sharedPrefRepository.setSubscriberId(response.subscriberId)
                        sharedPrefRepository.setMsisdnNumber(msisdn)
                    }
            }
        } catch (e: HttpException) {
            // The helper returns a Throwable and this line throws it, whether it is the original
            // exception or the wrapped one.
            throw handleInternalError(e)
        }
    }

    override suspend fun recoverByOtp(
        msisdn: String,
        otp: String,
        otpId: String,
    ) {
        // No dispatcher switch here, so the request runs on whatever context the caller uses.
        try {
            otpNetworkDataSource
                .recoverByOtp(
                    OtpApiModelRequest(
                        msisdn = msisdn,
                        otp = otp,
                        otpId = otpId,
                    )
                )
        } catch (e: HttpException) {
            throw handleInternalError(e)
        }
    }

    private fun handleSendOtpError(e: HttpException): OtpDataModel =
        when (e.code()) {
            // The error body is read here and parsed with Gson into the same model a successful
            // send returns.
            HTTP_TOO_MANY_REQUEST -> (e.response()?.errorBody()?.string() ?: "")
                .let { otpApiModelMapper.map(gson.fromJson(it, OtpApiModel::class.java)) }
            else -> throw e
        }

    private fun handleInternalError(e: HttpException): Throwable =
        when (e.code()) {
            HTTP_INTERNAL_ERROR -> RuntimeException(
                runCatching {
                    gson.fromJson(
                        e.response()?.errorBody()?.string() ?: "",
                        ApiErrorBody::class.java
                    )?.message
                }.getOrNull() ?: e.message()
            )
            else -> e
        }
}

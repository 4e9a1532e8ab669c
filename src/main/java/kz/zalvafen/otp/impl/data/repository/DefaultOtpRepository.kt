/*
 * Implements OtpRepository over two network sources. Sending an OTP goes through
 * OtpNetworkDataSource and is mapped to SendOtpResult, while recovery goes through
 * UnauthorizedOtpNetworkDataSource and returns nothing. Each call builds an
 * OtpAuthRequestApiModel. Only HttpException is caught, and it is rethrown as the Throwable that
 * ApiErrorHandler builds; any other failure propagates unchanged.
 */
package kz.zalvafen.otp.impl.data.repository

import kz.zalvafen.otp.api.data.handler.ApiErrorHandler
import kz.zalvafen.otp.api.domain.model.SendOtpResult
import kz.zalvafen.otp.api.domain.repository.OtpRepository
import kz.zalvafen.otp.impl.data.mapper.OtpApiModelMapper
import kz.zalvafen.otp.impl.data.model.OtpAuthRequestApiModel
import kz.zalvafen.otp.impl.data.source.remote.OtpNetworkDataSource
import kz.zalvafen.otp.impl.data.source.remote.UnauthorizedOtpNetworkDataSource
import retrofit2.HttpException

class DefaultOtpRepository(
    private val otpNetworkDataSource: OtpNetworkDataSource,
    private val unauthorizedOtpNetworkDataSource: UnauthorizedOtpNetworkDataSource,
    private val otpApiModelMapper: OtpApiModelMapper,
    private val apiErrorHandler: ApiErrorHandler
) : OtpRepository {

    /**
     * Only msisdn is sent. With DefaultApiErrorHandler, a 429 reply surfaces as
     * OtpTooManyAttemptsException carrying the block interval.
     */
    override suspend fun sendAuthOtp(msisdn: String): SendOtpResult =
        try {
            val requestBody = OtpAuthRequestApiModel(
                msisdn = msisdn
            )
            val result = otpNetworkDataSource.sendAuthOtp(requestBody)
            otpApiModelMapper.map(result)
        } catch (e: HttpException) {
            throw apiErrorHandler.handle(e)
        }

    /**
     * Same flow as sendAuthOtp, but it calls the recovery send on the same data source.
     */
    override suspend fun sendRecoveryOtp(msisdn: String): SendOtpResult =
        try {
            val requestBody = OtpAuthRequestApiModel(
                msisdn = msisdn
            )
            val result = otpNetworkDataSource.sendRecoveryOtp(requestBody)
            otpApiModelMapper.map(result)
        } catch (e: HttpException) {
            throw apiErrorHandler.handle(e)
        }

    override suspend fun recoverByOtp(
        msisdn: String,
        otp: String,
        otpId: String
    ) {
        try {
            val requestBody = OtpAuthRequestApiModel(
                msisdn = msisdn,
                otp = otp,
                otpId = otpId
            )
            // The result is not used, so success means only that no exception was thrown.
            unauthorizedOtpNetworkDataSource.recoverByOtp(requestBody)
        } catch (e: HttpException) {
            throw apiErrorHandler.handle(e)
        }
    }
}

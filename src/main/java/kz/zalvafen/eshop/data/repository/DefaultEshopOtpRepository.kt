/*
 * Implements two OTP repository contracts over one network data source. The shop-side send and
 * confirm calls take the session id as an argument and turn a retrofit HttpException into whatever
 * the OTP error handler returns. The router-rental calls read the session id from local storage
 * and do not catch exceptions. Each method builds a request model from its arguments or through a
 * mapper, then maps the response back into a domain type.
 */
package kz.zalvafen.eshop.data.repository

import kz.zalvafen.core.api.extension.getBodyNullOrThrow
import kz.zalvafen.eshop.data.mapper.authorization.EshopOtpApiModelMapper
import kz.zalvafen.eshop.data.mapper.authorization.OtpRequestApiModelMapper
import kz.zalvafen.eshop.data.mapper.authorization.RentOtpResponseApiModelMapper
import kz.zalvafen.eshop.data.model.authorization.PhoneNumberRequestApiModel
import kz.zalvafen.eshop.data.model.authorization.RouterConfirmOtpRequestApiModel
import kz.zalvafen.eshop.data.model.authorization.RouterSendOtpRequestApiModel
import kz.zalvafen.eshop.data.source.EshopOtpNetworkDataSource
import kz.zalvafen.eshop.domain.model.auth.RentOtp
import kz.zalvafen.eshop.domain.repository.RentRouterLocalStorageRepository
import kz.zalvafen.eshop.domain.repository.RouterOtpRepository
import kz.zalvafen.libraries.common.domain.model.EshopOtp
import kz.zalvafen.libraries.common.domain.model.EshopVerificationWithOtp
import kz.zalvafen.libraries.common.domain.repository.EshopLocalStorageRepository
import kz.zalvafen.libraries.common.domain.repository.EshopOtpRepository
import kz.zalvafen.otp.api.data.handler.ApiErrorHandler
import retrofit2.HttpException

internal class DefaultEshopOtpRepository(
    private val eshopOtpNetworkDataSource: EshopOtpNetworkDataSource,
    private val eshopOtpApiModelMapper: EshopOtpApiModelMapper,
    private val otpRequestApiModelMapper: OtpRequestApiModelMapper,
    private val rentOtpResponseApiModelMapper: RentOtpResponseApiModelMapper,
    private val eshopLocalStorageRepository: EshopLocalStorageRepository,
    private val rentRouterLocalStorageRepository: RentRouterLocalStorageRepository,
    private val otpApiErrorHandler: ApiErrorHandler
) : EshopOtpRepository, RouterOtpRepository {

    /**
     * The response's data field is mapped into EshopOtp. Only HttpException is translated; any
     * other exception reaches the caller unchanged.
     */
    override suspend fun sendOtp(phoneNumber: String, sessionId: String): EshopOtp {
        return try {
            eshopOtpNetworkDataSource.sendOtp(
                sessionId,
                PhoneNumberRequestApiModel(
                    msisdn = phoneNumber
                )
            ).let { eshopOtpApiModelMapper.map(it.data) }
        } catch (e: HttpException) {
            // The handler returns the exception to throw, so the caller never sees the raw
            // HttpException.
            throw otpApiErrorHandler.handle(e)
        }
    }

    override suspend fun confirmOtp(
        eshopVerificationWithOtp: EshopVerificationWithOtp,
        sessionId: String
    ) {
        try {
            // The value from getBodyNullOrThrow is ignored, so confirmOtp returns Unit once this
            // call completes without throwing.
            eshopOtpNetworkDataSource.confirmOtp(
                sessionId,
                otpRequestApiModelMapper.map(eshopVerificationWithOtp)
            ).getBodyNullOrThrow()
        } catch (e: HttpException) {
            throw otpApiErrorHandler.handle(e)
        }
    }

    override suspend fun sendRouterOtp(orderId: Long, phoneNumber: String, iin: String): RentOtp {
        // The phone is saved before the request is sent, so it stays stored even when the network
        // call fails.
        rentRouterLocalStorageRepository.saveUserPhone(phoneNumber)
        // A missing session id is sent as an empty string rather than failing here. A null
        // response passes null data to the mapper.
        return eshopOtpNetworkDataSource.sendRouterOtp(
            sessionId = eshopLocalStorageRepository.getSessionId().orEmpty(),
            requestBody = RouterSendOtpRequestApiModel(
                phone = phoneNumber,
                iin = iin,
                orderId = orderId
            )
        ).let { rentOtpResponseApiModelMapper.map(it?.data) }
    }

    /**
     * Unlike sendRouterOtp, this method does not store the phone locally.
     */
    override suspend fun confirmRouterOtp(orderId: Long, phoneNumber: String, code: String): RentOtp {
        return eshopOtpNetworkDataSource.confirmRouterOtp(
            sessionId = eshopLocalStorageRepository.getSessionId().orEmpty(),
            requestBody = RouterConfirmOtpRequestApiModel(
                phone = phoneNumber,
                orderId = orderId,
                code = code
            )
        ).let { rentOtpResponseApiModelMapper.map(it?.data) }
    }
}

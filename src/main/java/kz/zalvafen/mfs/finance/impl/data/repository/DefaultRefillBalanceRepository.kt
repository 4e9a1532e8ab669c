/*
 * Backs the balance refill flow: starting a payment from a mapped form, fetching the OTP details
 * for a payment, confirming that OTP and reading a payment back. Every method returns SuccessData
 * built by one shared mapper, except getPaymentOtp, which maps to RefillBalance. initPayment and
 * confirmOtp replace an HTTP 500 with ServiceException and rethrow other HTTP errors, while
 * getPaymentOtp and getPayment pass every exception through unchanged.
 */
package kz.zalvafen.mfs.finance.impl.data.repository

import kz.zalvafen.mfs.common.data.mapper.success.SuccessDataApiModelMapper
import kz.zalvafen.mfs.common.domain.model.success.SuccessData
import kz.zalvafen.mfs.finance.impl.data.mapper.refill.balance.RefillBalanceApiModelToRefillBalanceMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.refill.balance.RefillBalanceRequestFormToApiMapper
import kz.zalvafen.mfs.finance.impl.data.model.refill.balance.RefillBalanceConfirmPaymentApiModelRequest
import kz.zalvafen.mfs.finance.impl.data.network.RefillBalanceDataSource
import kz.zalvafen.mfs.finance.impl.domain.model.refill.balance.RefillBalance
import kz.zalvafen.mfs.finance.impl.domain.model.refill.balance.RefillBalanceRequestForm
import kz.zalvafen.mfs.finance.impl.domain.model.refill.balance.ServiceException
import kz.zalvafen.mfs.finance.impl.domain.repository.RefillBalanceRepository

import retrofit2.HttpException

internal class DefaultRefillBalanceRepository(
    private val refillBalanceDataSource: RefillBalanceDataSource,
    private val refillBalanceRequestFormMapper: RefillBalanceRequestFormToApiMapper,
    private val refillBalanceResponseMapper: RefillBalanceApiModelToRefillBalanceMapper,
    private val successDataApiModelMapper: SuccessDataApiModelMapper
) : RefillBalanceRepository {

    /**
     * The form is mapped before the try, so a failure in the mapper escapes without the 500
     * translation.
     */
    override suspend fun initPayment(form: RefillBalanceRequestForm): SuccessData {
        val refillBalanceRequest = refillBalanceRequestFormMapper.map(form)
        return try {
            successDataApiModelMapper.map(refillBalanceDataSource.initPayment(refillBalanceRequest)?.data)
        } catch (exception: HttpException) {
            // Only status 500 is swapped for the ServiceException object. For example, a 404
            // rethrows the original HttpException unchanged.
            throw if (exception.code() == HTTP_500) ServiceException else exception
        }
    }

    /**
     * The !! throws NullPointerException when the response carries no data, and there is no HTTP
     * status handling here.
     */
    override suspend fun getPaymentOtp(
        paymentId: String
    ): RefillBalance = refillBalanceResponseMapper.map(
        refillBalanceDataSource.getOtp(paymentId).data!!
    )


    override suspend fun confirmOtp(otp: String, paymentId: String): SuccessData {
        // Only the OTP goes into the request body, while paymentId is passed to confirmPayment as
        // a separate argument.
        val refillPaymentConfirmOtpRequest = RefillBalanceConfirmPaymentApiModelRequest(otp = otp)
        return try {
            successDataApiModelMapper.map(
                refillBalanceDataSource.confirmPayment(
                    paymentId,
                    refillPaymentConfirmOtpRequest
                )?.data
            )
        } catch (exception: HttpException) {
            throw if (exception.code() == HTTP_500) ServiceException else exception
        }
    }

    /**
     * There is no status translation here, and a null response hands null data to the mapper.
     */
    override suspend fun getPayment(replenishmentId: String): SuccessData =
        successDataApiModelMapper.map(
            refillBalanceDataSource.getPayment(replenishmentId)?.data
        )

}

/**
 * The status code that initPayment and confirmOtp turn into ServiceException. Being private and
 * top-level, it is visible only within this file.
 */
private const val HTTP_500 = 500

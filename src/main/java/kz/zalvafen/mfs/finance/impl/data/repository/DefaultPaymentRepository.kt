/*
 * Implements PaymentRepository on top of PaymentDataSource. Each method turns domain input into an
 * API request model, calls one endpoint and maps the response data back to a domain type through
 * an injected mapper. Missing response values fall back to defaults: 0.0 fees, empty strings and
 * lists, and a 60-second OTP wait. HTTP failures from payment initiation and the old confirmation
 * flow are translated into PaymentException subtypes. For a 400 from initiation, Gson reads the
 * error body to choose the subtype. The methods share no mutable state, so they can be called in
 * any order.
 */
package kz.zalvafen.mfs.finance.impl.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.mfs.common.data.mapper.success.SuccessDataApiModelMapper
import kz.zalvafen.mfs.common.domain.model.otp.MfsOtp
import kz.zalvafen.mfs.common.domain.model.success.SuccessData
import kz.zalvafen.mfs.finance.impl.data.mapper.otp.MfsOtpApiMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.payment.InitPaymentRequestApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.payment.InitPaymentResponseApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.payment.PaymentBalanceApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.payment.PaymentSuccessApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.payment.regular.MfsActionApiResponseMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.payment.regular.MfsDefaultPaymentRequestApiMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.payment.regular.MfsInputFieldApiResponseMapper
import kz.zalvafen.mfs.finance.impl.data.model.payment.ConfirmPaymentRequestApiModel
import kz.zalvafen.mfs.finance.impl.data.model.payment.FeePaymentRequestApiModel
import kz.zalvafen.mfs.finance.impl.data.model.payment.regular.MfsPaymentConfirmationRequestApiModel
import kz.zalvafen.mfs.finance.impl.data.model.payment.regular.MfsPaymentInitResponseApiModel
import kz.zalvafen.mfs.finance.impl.data.network.PaymentDataSource
import kz.zalvafen.mfs.finance.impl.domain.mapper.MfsTextMapper
import kz.zalvafen.mfs.finance.impl.domain.model.payment.FeePaymentRequest
import kz.zalvafen.mfs.finance.impl.domain.model.payment.InitPaymentRequest
import kz.zalvafen.mfs.finance.impl.domain.model.payment.InitPaymentResponse
import kz.zalvafen.mfs.finance.impl.domain.model.payment.PaymentBalance
import kz.zalvafen.mfs.finance.impl.domain.model.payment.PaymentSuccess
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.MfsDefaultPaymentForm
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.MfsInputFieldWithErrorText
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.MfsTemplate
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.PaymentException
import kz.zalvafen.mfs.finance.impl.domain.model.transfer.OperationConfirmation
import kz.zalvafen.mfs.finance.impl.domain.repository.PaymentRepository
import okhttp3.ResponseBody
import retrofit2.HttpException

internal class DefaultPaymentRepository(
    private val dataSource: PaymentDataSource,
    private val gson: Gson,
    private val paymentBalanceApiModelMapper: PaymentBalanceApiModelMapper,
    private val mfsInputFieldApiResponseMapper: MfsInputFieldApiResponseMapper,
    private val mfsDefaultPaymentRequestApiMapper: MfsDefaultPaymentRequestApiMapper,
    private val initPaymentRequestApiModelMapper: InitPaymentRequestApiModelMapper,
    private val mfsOtpApiMapper: MfsOtpApiMapper,
    private val mfsActionApiResponseMapper: MfsActionApiResponseMapper,
    private val mfsTextMapper: MfsTextMapper,
    private val successDataApiModelMapper: SuccessDataApiModelMapper,
    private val paymentSuccessApiModelMapper: PaymentSuccessApiModelMapper,
    private val initPaymentResponseApiModelMapper: InitPaymentResponseApiModelMapper,
) : PaymentRepository {
    /**
     * The data source response may be null, and so may its data. Either way the value goes
     * straight to the mapper, which decides what a missing balance becomes.
     */
    override suspend fun getBalance(): PaymentBalance {
        val response = dataSource.getBalance()
        val model = response?.data
        return paymentBalanceApiModelMapper.map(model)
    }

    override suspend fun getTemplate(serviceCode: String): MfsTemplate {
        val response = dataSource.getInputFields(serviceCode)

        // Only the first page of the form is used. The call expects at least one page, because
        // first() throws on an empty list. Fields keep their server order.
        val inputFields = response.data.pages.first().inputFields.map {
            mfsInputFieldApiResponseMapper.map(it)
        }
        // When a page has no actions the template gets an empty list, not null.
        val actions = response.data.pages.first().actions?.map {
            mfsActionApiResponseMapper.map(it)
        }.orEmpty()
        // A missing service name becomes an empty string instead of being passed through the text
        // mapper.
        val serviceName = response.data.serviceName?.let { mfsTextMapper.map(it) } ?: String.empty
        return MfsTemplate(
            serviceName = serviceName,
            providerCode = response.data.providerCode.orEmpty(),
            providerServiceCode = response.data.providerServiceCode.orEmpty(),
            inputFields = inputFields,
            actions = actions,
        )
    }

    override suspend fun calculateFee(form: MfsDefaultPaymentForm): Double {
        val model = mfsDefaultPaymentRequestApiMapper.map(form)
        val response = dataSource.calculateFee(model)
        val feeCalculationResponse = response.data
        // A null data block or a null fee both yield 0.0, so callers get the same result for a
        // free payment and for an absent fee.
        return feeCalculationResponse?.fee ?: 0.0
    }

    override suspend fun getFee(form: FeePaymentRequest): Double {
        // The request is copied field by field from the domain object without a mapper, so new
        // FeePaymentRequest fields must be added here by hand.
        val model = FeePaymentRequestApiModel(
            amount = form.amount,
            providerCode = form.providerCode,
            providerServiceCode = form.providerServiceCode,
            packCode = form.packCode,
            fields = form.fields,
        )
        val response = dataSource.getFee(model)
        val feeCalculationResponse = response.data
        return feeCalculationResponse?.fee ?: 0.0
    }

    override suspend fun initPayment(form: InitPaymentRequest): InitPaymentResponse {
        val model = initPaymentRequestApiModelMapper.map(form)
        // Only HttpException is translated here. Network or parsing errors from the call propagate
        // unchanged.
        try {
            val response = dataSource.initPayment(model)
            val dataModel = response.data
            return initPaymentResponseApiModelMapper.map(dataModel)
        } catch (e: HttpException) {
            // A 400 carries a structured body that is turned into a specific PaymentException.
            // Every other HTTP status becomes the generic ServiceException.
            if (e.code() == 400) {
                throw handleInitPaymentError(e.response()!!.errorBody()!!)
            } else {
                throw PaymentException.ServiceException
            }
        }
    }

    private fun handleInitPaymentError(errorBody: ResponseBody): Exception {
        // The error body is read as the same response envelope the endpoint uses for success.
        // Reading the character stream consumes the body, so it can be parsed only once.
        val paymentApiResponse: MfsPaymentInitResponseApiModel = gson.fromJson(
            errorBody.charStream(),
            object : TypeToken<MfsPaymentInitResponseApiModel>() {}.type,
        )

        // The safe calls let any missing level of the envelope end as null, which skips the
        // validation branch below.
        val inputFields = paymentApiResponse.data?.payment?.inputFields

        // Branches are checked in order, so the code checks win. A PS110 response that also has
        // invalid fields still yields NotEnoughBalance.
        return when {
            // Not enough balance
            paymentApiResponse.code == "PS110" -> {
                PaymentException.NotEnoughBalance
            }

            // Fuel nozzle is not inserted
            paymentApiResponse.code == "PS112" -> {
                PaymentException.NozzleNotInserted(paymentApiResponse.message)
            }

            // Null entries never count, because null?.isInvalid is null rather than true. For
            // fields [A invalid, null, B valid], the exception lists only A.
            inputFields != null && inputFields.any { it?.isInvalid == true } -> {
                PaymentException.ValidationException(
                    inputFields
                        .filter { it?.isInvalid == true }
                        .map { field ->
                            MfsInputFieldWithErrorText(
                                code = field?.code.orEmpty(),
                                isInvalid = field?.isInvalid == true,
                                errorText = field?.errorText.orEmpty(),
                            )
                        },
                )
            }

            else -> {
                // Anything unmatched, including a 400 with no invalid fields, falls back to the
                // server's message.
                PaymentException.DefaultPaymentException(paymentApiResponse.message)
            }
        }
    }

    override suspend fun getOtpAvailabilityInSeconds(paymentId: String): Int {
        val response = dataSource.getPaymentOtp(paymentId)
        val otp = response.data
        // If the response has no data, no OTP block or no wait value, the caller waits 60 seconds.
        return otp?.otp?.sendAgainAvailableInSeconds ?: 60
    }

    override suspend fun getPaymentOtpOld(paymentId: String): MfsOtp {
        val response = dataSource.getPaymentOtpOld(paymentId)
        // The old endpoint returns the OTP object directly on the response rather than under data.
        return mfsOtpApiMapper.map(response.otp)
    }

    override suspend fun confirmPaymentOld(operationConfirmation: OperationConfirmation): SuccessData {
        val request = MfsPaymentConfirmationRequestApiModel(
            otpCode = operationConfirmation.otpCode,
            paymentId = operationConfirmation.operationId.toIntOrNull() ?: -1,
        )
        try {
            // A null OTP code selects the endpoint that confirms without an OTP. Any non-null
            // code, even an empty one, goes to the OTP endpoint.
            val response = if (operationConfirmation.otpCode == null) {
                dataSource.confirmPaymentWithoutOtp(request)
            } else {
                dataSource.confirmPaymentOld(request)
            }
            return successDataApiModelMapper.map(response?.data)
        } catch (e: HttpException) {
            // Only a 500 is converted. Other HTTP errors are rethrown as the original
            // HttpException, unlike initPayment, which converts them all.
            throw when (e.code()) {
                500 -> PaymentException.ServiceException
                else -> e
            }
        }
    }

    override suspend fun confirmPayment(paymentId: String, otp: String?): PaymentSuccess {
        val response = dataSource.confirmPayment(
            paymentId,
            ConfirmPaymentRequestApiModel(otp),
        )
        // No HTTP errors are caught here, so they reach the caller unchanged. Possibly null data
        // is handed to the mapper.
        return paymentSuccessApiModelMapper.map(response?.data)
    }
}

/*
 * Implements the sim-to-card transfer repository on top of a network data source, turning raw
 * responses into domain results. Client verification and OTP confirmation read the HTTP status
 * themselves. They map body data through the injected mappers for statuses they recognise and
 * throw HttpException for any other status. A 400 from OTP confirmation has its error body parsed
 * with Gson, and only one backend code becomes a result. The remaining calls pass an amount or
 * transfer id to the data source and return the mapped or extracted value.
 */
package kz.zalvafen.mfs.finance.impl.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kz.zalvafen.core.domain.error.ApiError
import kz.zalvafen.core.domain.error.ApiErrorCode
import kz.zalvafen.mfs.common.data.mapper.success.SuccessDataApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.transfer.sim2card.Sim2CardContextApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.transfer.sim2card.Sim2CardTransferApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.transfer.sim2card.Sim2CardVerificationApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.model.amount.AmountRequestApiModel
import kz.zalvafen.mfs.finance.impl.data.model.transfer.TransferOtpApiModel
import kz.zalvafen.mfs.finance.impl.data.model.transfer.sim2card.Sim2CardOtpConfirmApiModel
import kz.zalvafen.mfs.finance.impl.data.source.remote.Sim2CardNetworkDataSource
import kz.zalvafen.mfs.finance.impl.domain.model.transfer.sim2card.Sim2CardContext
import kz.zalvafen.mfs.finance.impl.domain.model.transfer.sim2card.Sim2CardTransfer
import kz.zalvafen.mfs.finance.impl.domain.model.transfer.sim2card.Sim2CardTransferResult
import kz.zalvafen.mfs.finance.impl.domain.model.transfer.sim2card.Sim2CardVerificationResult
import kz.zalvafen.mfs.finance.impl.domain.repository.Sim2CardRepository
import retrofit2.HttpException
import retrofit2.Response

/**
 * Backend error code that parseErrorBody returns as a card-error result instead of throwing.
 */
private const val CODE_CARD_ERROR = "S2C014"

internal class DefaultSim2CardRepository(
  private val sim2CardNetworkDataSource: Sim2CardNetworkDataSource,
  private val sim2CardVerificationApiModelMapper: Sim2CardVerificationApiModelMapper,
  private val successDataApiModelMapper: SuccessDataApiModelMapper,
  private val sim2CardContextApiModelMapper: Sim2CardContextApiModelMapper,
  private val sim2CardTransferApiModelMapper: Sim2CardTransferApiModelMapper,
  private val gson: Gson,
  private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : Sim2CardRepository {

  /**
   * A 200 means the client must still verify and carries mapped data; a null body passes null to
   * the mapper. A 204 means verification passed, and any other status is rethrown as
   * HttpException.
   */
  override suspend fun verifyClient(): Sim2CardVerificationResult {
    val response = sim2CardNetworkDataSource.verifyClient()
    return when (response.code()) {
      HTTP_OK -> {
        val dataApiModel = response.body()
        Sim2CardVerificationResult.MustVerify(
          sim2CardVerificationApiModelMapper.map(dataApiModel?.data),
        )
      }
      HTTP_NO_CONTENT -> {
        Sim2CardVerificationResult.Passed
      }
      else -> throw HttpException(response)
    }
  }

  override suspend fun getTransferContext(): Sim2CardContext {
    val dataApiModel = sim2CardNetworkDataSource.getTransferContext()
    // The safe call passes null data to the mapper when the data source returns no model.
    return sim2CardContextApiModelMapper.map(dataApiModel?.data)
  }

  override suspend fun getFee(amount: Int): Float {
    val feeApiModel = sim2CardNetworkDataSource.calculateFee(
      requestBody = AmountRequestApiModel(amount = amount),
    )
    // A null response or null fee falls back to zero, so a missing fee reads as 0F rather than
    // failing.
    return feeApiModel?.fee ?: 0F
  }

  override suspend fun getTransfer(amount: Int): Sim2CardTransfer {
    val sim2CardTransferApiModel = sim2CardNetworkDataSource.calculateTransfer(
      requestBody = AmountRequestApiModel(amount = amount),
    )
    return sim2CardTransferApiModelMapper.map(sim2CardTransferApiModel)
  }

  override suspend fun sendOtp(
    transferId: Long,
  ): Int {
    val mfsOtpApiModel = sim2CardNetworkDataSource.sendOtp(transferId)
    // The result is the number of seconds before another OTP may be requested.
    return mfsOtpApiModel.otp.sendAgainAvailableInSeconds
  }

  override suspend fun confirmOtp(transferId: Long, otp: String): Sim2CardTransferResult {
    val response = sim2CardNetworkDataSource.confirmOtp(
      requestBody = TransferOtpApiModel(otp, transferId),
    )
    // 200 and 202 both map the body data, giving Success and InProgress respectively. 400 is
    // resolved by parseErrorBody into CardError or a thrown ApiError, and any other status throws
    // HttpException.
    return when (response.code()) {
      HTTP_OK -> {
        Sim2CardTransferResult.Success(
          data = successDataApiModelMapper.map(
            from = response.body()?.data,
          ),
        )
      }
      HTTP_ACCEPTED -> {
        Sim2CardTransferResult.InProgress(
          data = successDataApiModelMapper.map(
            from = response.body()?.data,
          ),
        )
      }
      HTTP_BAD_REQUEST -> {
        // This local shadows the outer response, so the next line reads data from the parsed error
        // model.
        val response = parseErrorBody(response)

        Sim2CardTransferResult.CardError(
          data = successDataApiModelMapper.map(response.data),
        )
      }
      else -> throw HttpException(response)
    }
  }

  /**
   * The error body is read as a character stream and deserialized on defaultDispatcher, and the
   * TypeToken gives Gson the concrete target type.
   */
  private suspend fun parseErrorBody(response: Response<*>): Sim2CardOtpConfirmApiModel {
    val model = withContext(defaultDispatcher) {
      val errorBody = response.errorBody()!!
      gson.fromJson<Sim2CardOtpConfirmApiModel>(
        errorBody.charStream(),
        object : TypeToken<Sim2CardOtpConfirmApiModel>() {}.type,
      )
    }
    // Only the card error code is turned into a result; any other code is a validation error
    when (model.code) {
      CODE_CARD_ERROR -> return model
      else -> throw ApiError(
        code = ApiErrorCode.VALIDATION,
        underlying = HttpException(response),
        message = model.message,
        backendErrorCode = model.code,
      )
    }
  }

  private companion object {

    /**
     * These values are compared against Response.code() in verifyClient and confirmOtp.
     */
    private const val HTTP_OK = 200
    private const val HTTP_NO_CONTENT = 204
    private const val HTTP_ACCEPTED = 202
    private const val HTTP_BAD_REQUEST = 400
  }
}

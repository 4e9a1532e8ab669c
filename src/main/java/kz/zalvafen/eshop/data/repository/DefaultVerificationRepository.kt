/*
 * Implements the verification repository by turning each domain call into a request on the network
 * data source and mapping the reply into domain models. Client verification decodes a base64 frame
 * into a temporary file, uploads it as a multipart part with the order id kept in local
 * rent-router storage, then deletes the file. Scoring info pairs the mapped body with a polling
 * delay read from a response header. The remaining methods build a request model and pass the
 * reply through a mapper.
 */
package kz.zalvafen.eshop.data.repository

import java.io.File
import kz.zalvafen.core.api.extension.getBodyNullOrThrow
import kz.zalvafen.eshop.data.ApiErrorHandler
import kz.zalvafen.eshop.data.mapper.verification.IsAbonentApiModelMapper
import kz.zalvafen.eshop.data.mapper.verification.RentRouterApiModelMapper
import kz.zalvafen.eshop.data.mapper.verification.ScoringInfoApiModelMapper
import kz.zalvafen.eshop.data.mapper.verification.VerificationResultApiModelMapper
import kz.zalvafen.eshop.data.model.authorization.PhoneNumberRequestApiModel
import kz.zalvafen.eshop.data.model.verification.PhoneNumberIinRequestApiModel
import kz.zalvafen.eshop.data.model.verification.ScoringInfoRequestApiModel
import kz.zalvafen.eshop.data.source.VerificationNetworkDataSource
import kz.zalvafen.eshop.domain.model.verification.RentRouterContent
import kz.zalvafen.eshop.domain.model.verification.ScoringInfoResponse
import kz.zalvafen.eshop.domain.model.verification.VerificationResult
import kz.zalvafen.eshop.domain.repository.RentRouterLocalStorageRepository
import kz.zalvafen.eshop.domain.repository.VerificationRepository
import kz.zalvafen.libraries.common.data.Base64Decoder
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal class DefaultVerificationRepository(
    private val scoringInfoApiModelMapper: ScoringInfoApiModelMapper,
    private val verificationNetworkDataSource: VerificationNetworkDataSource,
    private val isAbonentApiModelMapper: IsAbonentApiModelMapper,
    private val verificationResultApiModelMapper: VerificationResultApiModelMapper,
    private val rentRouterApiModelMapper: RentRouterApiModelMapper,
    private val base64Decoder: Base64Decoder,
    private val rentRouterLocalStorageRepository: RentRouterLocalStorageRepository,
    private val apiErrorHandler: ApiErrorHandler
) : VerificationRepository {
    override suspend fun verifyClient(bestFrame: String) {
        // Declared outside the try so the finally block can reach it; if decoding itself throws,
        // it stays null and nothing is deleted.
        var file: File? = null
        try {
            file = base64Decoder.decodeToFile(
                base64String = bestFrame,
                fileName = FILE_NAME
            )
            val requestBody = file.asRequestBody(MEDIA_TYPE.toMediaTypeOrNull())
            // The same FILE_NAME names the temporary file on disk and the uploaded part's file
            // name.
            val multipartBody = MultipartBody.Part.createFormData(FORM_DATA_NAME, FILE_NAME, requestBody)
            val orderId = rentRouterLocalStorageRepository.getOrderId()
            verificationNetworkDataSource.verifyClient(
                orderId = orderId,
                file = multipartBody
            ).getBodyNullOrThrow()
        } catch (exception: Throwable) {
            // Any Throwable from decoding, reading the order id or the upload is rethrown as
            // whatever the error handler returns, not as the raw exception.
            throw apiErrorHandler.handle(exception)
        } finally {
            // Runs whether or not the upload succeeds; its result is ignored.
            file?.let(::deleteFile)
        }
    }

    override suspend fun checkIsUserOperator(
        msisdn: String,
        checkCurrentOperator: Boolean
    ): Boolean {
        val body = PhoneNumberRequestApiModel(
            msisdn = msisdn,
            checkCurrentOperator = checkCurrentOperator
        )
        // The request carries both the number and the flag; the mapper reduces the reply to a
        // Boolean.
        return verificationNetworkDataSource.checkIsUserOperator(
            request = body
        ).let(isAbonentApiModelMapper::map)
    }

    override suspend fun checkUserData(
        iin: String,
        msisdn: String,
        cartId: Int
    ): VerificationResult {
        val body = PhoneNumberIinRequestApiModel(
            iin = iin,
            msisdn = msisdn
        )
        // The cart id goes alongside the body rather than inside it; only the mapper shapes the
        // result.
        return verificationNetworkDataSource.checkUserData(
            cartId = cartId,
            request = body,
        ).let(verificationResultApiModelMapper::map)
    }

    override suspend fun getScoringResult(productId: Long, cartId: Int) {
        val orderPair = ScoringInfoRequestApiModel(productId)
        // The body is discarded, so the call matters only for its effect and for any exception
        // from getBodyNullOrThrow.
        verificationNetworkDataSource.getScoringResult(
            cartId = cartId,
            request = orderPair
        ).getBodyNullOrThrow()
    }

    override suspend fun getScoringInfo(cartId: Int): ScoringInfoResponse {
        val response = verificationNetworkDataSource.getScoringInfo(
            cartId = cartId,
        )
        // Unlike the upload, the body is read directly with body() instead of through
        // getBodyNullOrThrow, and whatever it returns goes straight to the mapper.
        val scoringInfo = response.body().let(scoringInfoApiModelMapper::map)
        // Parsed as whole seconds: "retry-after: 30" gives 30, while a missing header or a
        // non-integer value such as "abc" falls back to 10.
        val timeout = response.headers()[HEADER_RETRY_AFTER]?.toIntOrNull()
            ?: DEFAULT_RETRY_AFTER_IN_SECONDS

        return ScoringInfoResponse(
            scoringInfo = scoringInfo,
            retryAfterInSeconds = timeout
        )
    }

    override suspend fun getRentRouterContent(type: String): RentRouterContent {
        val response = verificationNetworkDataSource.getRentRouterContent(type)

        // Only the data field of the reply reaches the mapper.
        return response.data
            .let(rentRouterApiModelMapper::map)
    }

    // A missing file counts as already deleted.
    private fun deleteFile(file: File): Boolean {
        if (!file.exists()) {
            return true
        }
        // Returns false when deletion fails; verifyClient ignores the result.
        return file.delete()
    }
}

/**
 * A wildcard image type, even though the file name ends in .jpg.
 */
private const val MEDIA_TYPE = "image/*"

private const val FORM_DATA_NAME = "file"

private const val FILE_NAME = "bestFrame.jpg"

private const val HEADER_RETRY_AFTER = "retry-after"

/**
 * Polling delay used when the server gives no usable retry-after value.
 */
private const val DEFAULT_RETRY_AFTER_IN_SECONDS = 10

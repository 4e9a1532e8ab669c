/*
 * Runs the document and face verification steps of an order against the remote data source, for
 * either an MNP or a SALE order. Each call first looks up the order ID, and for document info the
 * phone number, in the storage that matches its OrderType. verifyClient decodes a base64 frame
 * into a temporary file, uploads it as multipart form data, maps the reply and caches it in
 * memory. getClientVerification and getJustifications read that cache, so they expect an earlier
 * successful verifyClient call.
 */
package kz.zalvafen.mobile.number.impl.data.repository

import java.io.File
import java.util.concurrent.atomic.AtomicReference

import kz.zalvafen.core.api.extension.getBodyNullOrThrow
import kz.zalvafen.libraries.common.data.Base64Decoder
import kz.zalvafen.mnp.api.domain.repository.MnpLocalStorageRepository
import kz.zalvafen.mobile.number.api.domain.model.OrderType
import kz.zalvafen.mobile.number.impl.data.ApiErrorHandler
import kz.zalvafen.mobile.number.impl.data.mapper.ClientVerifyApiModelMapper
import kz.zalvafen.mobile.number.impl.data.mapper.ScannedDocumentDataMapper
import kz.zalvafen.mobile.number.impl.data.model.ClientVerifyApiModel
import kz.zalvafen.mobile.number.impl.data.model.IinRequestApiModel
import kz.zalvafen.mobile.number.impl.data.model.JustificationRequestApiModel
import kz.zalvafen.mobile.number.impl.data.source.remote.MobileNumberNetworkDataSource
import kz.zalvafen.mobile.number.impl.domain.model.ClientVerify
import kz.zalvafen.mobile.number.impl.domain.model.Justification
import kz.zalvafen.mobile.number.impl.domain.model.ScannedDocumentData
import kz.zalvafen.mobile.number.impl.domain.repository.DocumentVerificationRepository
import kz.zalvafen.payment.api.domain.repository.CurrentSaleOrderRepository

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal class DefaultDocumentVerificationRepository(
    private val mobileNumberNetworkDataSource: MobileNumberNetworkDataSource,
    private val scannedDocumentDataMapper: ScannedDocumentDataMapper,
    private val mnpLocalStorageRepository: MnpLocalStorageRepository,
    private val currentSaleOrderRepository: CurrentSaleOrderRepository,
    private val apiErrorHandler: ApiErrorHandler,
    private val base64Decoder: Base64Decoder,
    private val clientVerifyApiModelMapper: ClientVerifyApiModelMapper,
) : DocumentVerificationRepository {

    /**
     * Holds the last mapped verification result; it starts empty and only verifyClient writes it.
     */
    private val clientVerifyCache = AtomicReference<ClientVerify>(null)

    override suspend fun sendDocumentInfo(orderType: OrderType, scannedDocumentData: ScannedDocumentData) {
        mobileNumberNetworkDataSource.sendDocumentContent(
            getOrderIdByOrderType(orderType),
            getPhoneNumberByOrderType(orderType),
            scannedDocumentDataMapper.map(scannedDocumentData)
        )
    }

    override suspend fun sendFaceVerificationFailedStatus(orderType: OrderType) {
        mobileNumberNetworkDataSource.sendFaceVerificationFailedStatus(getOrderIdByOrderType(orderType))
    }

    /**
     * Any failure, including one thrown while reading the order ID, is converted by
     * apiErrorHandler, and the converted throwable is rethrown.
     */
    override suspend fun sendIin(orderType: OrderType, iin: String) {
        try {
            mobileNumberNetworkDataSource.sendIin(getOrderIdByOrderType(orderType), IinRequestApiModel(iin))
        } catch (e: Throwable) {
            throw apiErrorHandler.handle(e)
        }
    }

    override suspend fun verifyClient(orderType: OrderType, bestFrame: String): ClientVerify {
        var file: File? = null
        try {
            // If decoding throws, file stays null, so the finally block deletes nothing and the
            // error still goes through apiErrorHandler.
            file = base64Decoder.decodeToFile(base64String = bestFrame, fileName = FILE_NAME)
            val requestFile = file.asRequestBody(MEDIA_TYPE.toMediaTypeOrNull())
            // FILE_NAME is used both as the local file name and as the filename sent in the part
            // named by FORM_DATA_NAME.
            val filePart: MultipartBody.Part = MultipartBody.Part.createFormData(FORM_DATA_NAME, FILE_NAME, requestFile)
            // The response data may be null, and the mapper receives it as is.
            val response: ClientVerifyApiModel? = mobileNumberNetworkDataSource.verifyClient(getOrderIdByOrderType(orderType), filePart).data
            // The cache is replaced only once mapping has succeeded.
            val mappedData = clientVerifyApiModelMapper.map(response)
            clientVerifyCache.set(mappedData)
            return mappedData
        } catch (e: Throwable) {
            throw apiErrorHandler.handle(e)
        } finally {
            // Runs whether or not the upload succeeds.
            file?.let(::deleteFile)
        }
    }

    override suspend fun sendJustificationCode(orderType: OrderType, code: String) {
        // The returned body is discarded, so the call serves only for the check getBodyNullOrThrow
        // makes on the response; errors here are not routed through apiErrorHandler.
        val response =
            mobileNumberNetworkDataSource.sendJustificationCode(getOrderIdByOrderType(orderType), JustificationRequestApiModel(justificationCode = code))

        response.getBodyNullOrThrow()
    }

    /**
     * Returns whatever verifyClient last stored, so every caller of this instance sees the same
     * value until the next successful verification.
     */
    override fun getClientVerification(): ClientVerify {
        return clientVerifyCache.get()
    }

    /**
     * Reads the justifications of the cached result, so it depends on verifyClient having
     * succeeded earlier.
     */
    override fun getJustifications(): List<Justification> {
        return clientVerifyCache.get().justifications
    }

    private fun getOrderIdByOrderType(orderType: OrderType): Long {
        // The when has no else branch, so a new OrderType value needs a branch here and in
        // getPhoneNumberByOrderType.
        return when (orderType) {
            OrderType.MNP -> mnpLocalStorageRepository.getOrderId()
            OrderType.SALE -> currentSaleOrderRepository.orderId
        }
    }

    private fun getPhoneNumberByOrderType(orderType: OrderType): String {
        return when (orderType) {
            OrderType.MNP -> mnpLocalStorageRepository.getPortingPhoneNumber()
            OrderType.SALE -> currentSaleOrderRepository.sellingPhoneNumber
        }
    }

    /**
     * Checking existence first skips a file that is already gone; the Boolean result of delete is
     * ignored.
     */
    private fun deleteFile(file: File) {
        if (file.exists()) {
            file.delete()
        }
    }
}

private const val FILE_NAME = "bestFrame.jpg"

private const val MEDIA_TYPE = "image/*"

private const val FORM_DATA_NAME = "file"

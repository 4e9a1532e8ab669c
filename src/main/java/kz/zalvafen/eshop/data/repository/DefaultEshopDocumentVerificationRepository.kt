/*
 * Sends identity-verification data for an order: an uploaded image, scanned document fields, a
 * face verification id or a failed-verification status. Each call first resolves the order id from
 * the local store that matches the order type: MNP orders use the porting storage and SALE orders
 * use the mobile numbers storage. The image and document sends also resolve the phone number the
 * same way. Those stores must therefore already hold the order (and number) before any send.
 * Document and face-id sends convert any error through apiErrorHandler; image and failed-status
 * sends let errors propagate unchanged.
 */
package kz.zalvafen.eshop.data.repository

import java.io.File
import kz.zalvafen.eshop.data.ApiErrorHandler
import kz.zalvafen.eshop.data.mapper.verification.ScannedDocumentDataMapper
import kz.zalvafen.eshop.data.models.verification.FaceVerificationRequestApiModel
import kz.zalvafen.eshop.data.models.verification.ScannedDocumentRequestModel
import kz.zalvafen.eshop.data.source.EshopOrdersNetworkDataSource
import kz.zalvafen.mobile.number.api.domain.model.OrderType
import kz.zalvafen.eshop.domain.models.verification.ScannedDocumentData
import kz.zalvafen.eshop.domain.repository.EshopDocumentVerificationRepository
import kz.zalvafen.eshop.domain.repository.MnpLocalStorageRepository
import kz.zalvafen.eshop.domain.repository.MobileNumbersLocalStorageRepository
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal class DefaultEshopDocumentVerificationRepository(
    private val eshopNetworkDataSource: EshopOrdersNetworkDataSource,
    private val scannedDocumentDataMapper: ScannedDocumentDataMapper,
    private val mnpLocalStorageRepository: MnpLocalStorageRepository,
    private val mobileNumbersLocalStorageRepository: MobileNumbersLocalStorageRepository,
    private val apiErrorHandler: ApiErrorHandler,
) : EshopDocumentVerificationRepository {

    /**
     * Used as an expression with no else branch, so MNP and SALE must cover every OrderType; a new
     * type needs a branch here and in getPhoneNumberByOrderType.
     */
    private fun getOrderIdByOrderType(orderType: OrderType): Long =
        when (orderType) {
            OrderType.MNP -> {
                mnpLocalStorageRepository.getOrderId()
            }

            OrderType.SALE -> {
                mobileNumbersLocalStorageRepository.getOrderId()
            }
        }

    override suspend fun sendImage(
        orderType: OrderType,
        filePath: String,
        imageType: String
    ) {
        val file = File(filePath)
        // The content type is always sent as the wildcard image type, whatever format the file at
        // filePath actually has.
        val requestBody = file.asRequestBody(MEDIA_TYPE.toMediaTypeOrNull())
        // The part uses the fixed form field name and the file's own name, for example "scan.jpg"
        // for a path ending in /scan.jpg.
        val imageMultipartBodyPart = MultipartBody.Part.createFormData(
            FORM_DATA_NAME,
            file.name,
            requestBody
        )
        // Not wrapped in try/catch, so network and storage errors reach the caller raw, unlike in
        // sendDocumentInfo.
        eshopNetworkDataSource.sendImage(
            orderId = getOrderIdByOrderType(orderType),
            phoneNumber = getPhoneNumberByOrderType(orderType),
            imageType = imageType,
            image = imageMultipartBodyPart
        )
    }

    override suspend fun sendDocumentInfo(orderType: OrderType, scannedDocumentData: ScannedDocumentData) {
        // The try also covers the local lookups, so a failure reading the order id or phone number
        // is converted by apiErrorHandler too.
        try {
            val orderId = getOrderIdByOrderType(orderType)
            val phoneNumber = getPhoneNumberByOrderType(orderType)

            eshopNetworkDataSource.sendDocumentContent(
                orderId = orderId,
                phoneNumber = phoneNumber,
                scannedDocumentRequestModel = ScannedDocumentRequestModel(
                    scannedDocumentDataMapper.map(scannedDocumentData)
                )
            )
        } catch (throwable: Throwable) {
            // handle returns a Throwable, which is thrown in place of the original.
            throw apiErrorHandler.handle(throwable)
        }
    }

    /**
     * Only the order id is sent here; no phone number is looked up.
     */
    override suspend fun sendFaceVerificationId(orderType: OrderType, faceVerificationId: String) {
        try {
            val orderId = getOrderIdByOrderType(orderType)
            eshopNetworkDataSource.sendFaceVerificationId(
                orderId = orderId,
                faceVerificationRequestApiModel = FaceVerificationRequestApiModel(
                    faceVerificationId = faceVerificationId
                )
            )
        } catch (throwable: Throwable) {
            throw apiErrorHandler.handle(throwable)
        }
    }

    override suspend fun sendFaceVerificationFailedStatus(orderType: OrderType) {
        val orderId = getOrderIdByOrderType(orderType)
        // No error conversion here, so exceptions from the lookup or the network call propagate as
        // thrown.
        eshopNetworkDataSource.sendFaceVerificationFailedStatus(orderId)
    }

    /**
     * Returns a fixed constant; it does not depend on the order type or any stored state.
     */
    override fun getVeriliveServerUrl(): String = VERILIVE_SERVER_URL

    /**
     * Mirrors getOrderIdByOrderType, so the id and number for one call always come from the same
     * store.
     */
    private fun getPhoneNumberByOrderType(orderType: OrderType): String =
        when (orderType) {
            OrderType.MNP -> {
                mnpLocalStorageRepository.getPortingPhoneNumber()
            }

            OrderType.SALE -> {
                mobileNumbersLocalStorageRepository.getSellingPhoneNumber()
            }
        }

    companion object {
        const val DEFAULT_ID: Long = -1L
        private const val MEDIA_TYPE = "image/*"
        private const val FORM_DATA_NAME = "file"
        const val VERILIVE_SERVER_URL = "https://beta.operator.example/verilive/verilive"
    }
}

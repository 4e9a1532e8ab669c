/*
 * Sends verification results for an order type: a face verification id or a failure status, the
 * scanned document fields, and image files given by path.
 */
package kz.zalvafen.eshop.domain.repository

import kz.zalvafen.mobile.number.api.domain.model.OrderType
import kz.zalvafen.eshop.domain.models.verification.ScannedDocumentData

internal interface EshopDocumentVerificationRepository {

    fun getVeriliveServerUrl(): String

    suspend fun sendFaceVerificationId(orderType: OrderType, faceVerificationId: String)

    suspend fun sendFaceVerificationFailedStatus(orderType: OrderType)

    suspend fun sendDocumentInfo(orderType: OrderType, scannedDocumentData: ScannedDocumentData)

    /**
     * Takes a file path rather than image bytes, along with an image type string.
     */
    suspend fun sendImage(orderType: OrderType, filePath: String, imageType: String)
}

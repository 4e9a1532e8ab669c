/*
 * Declares the data operations behind document and face verification. Suspending calls take an
 * OrderType and send a best frame, scanned document data, an IIN, a justification code or a
 * face-failure status, while getClientVerification and getJustifications return their results
 * without suspending.
 */
package kz.zalvafen.mobile.number.impl.domain.repository

import kz.zalvafen.mobile.number.api.domain.model.OrderType
import kz.zalvafen.mobile.number.impl.domain.model.ClientVerify
import kz.zalvafen.mobile.number.impl.domain.model.Justification
import kz.zalvafen.mobile.number.impl.domain.model.ScannedDocumentData

interface DocumentVerificationRepository {

    suspend fun verifyClient(orderType: OrderType, bestFrame: String): ClientVerify

    fun getClientVerification(): ClientVerify

    suspend fun sendDocumentInfo(orderType: OrderType, scannedDocumentData: ScannedDocumentData)

    suspend fun sendIin(orderType: OrderType, iin: String)

    fun getJustifications(): List<Justification>

    suspend fun sendJustificationCode(orderType: OrderType, code: String)

    suspend fun sendFaceVerificationFailedStatus(orderType: OrderType)
}

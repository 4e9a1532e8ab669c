/*
 * Declares suspending QR calls. Zone checking and link decryption both return a Qr wrapped in
 * Response. Confirmation takes an Int payment id and returns SuccessData.
 */
package kz.zalvafen.mfs.finance.impl.domain.repository

import kz.zalvafen.core.domain.Response
import kz.zalvafen.mfs.common.domain.model.success.SuccessData
import kz.zalvafen.mfs.finance.impl.domain.model.payment.qr.Qr
import kz.zalvafen.mfs.finance.impl.presentation.model.payment.qr.QrCheckZonesRequestForm

interface QrPaymentRepository {

    suspend fun checkZones(form: QrCheckZonesRequestForm): Response<Qr>
    suspend fun decryptLink(link: String): Response<Qr>
    suspend fun confirm(paymentId: Int): SuccessData
}

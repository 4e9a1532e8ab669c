/*
 * Holds a single integer payment id, the same type as QrApiResponse.paymentId.
 */
package kz.zalvafen.mfs.finance.impl.data.model.payment.qr

data class QrConfirmApiRequest(

    val paymentId: Int
)

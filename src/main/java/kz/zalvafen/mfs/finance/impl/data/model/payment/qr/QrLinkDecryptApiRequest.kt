/*
 * Holds a single field, the QR code as a string.
 */
package kz.zalvafen.mfs.finance.impl.data.model.payment.qr

data class QrLinkDecryptApiRequest(

    val qrCode: String
)

/*
 * Holds a payment id and two editable zone strings, both defaulting to empty.
 */
package kz.zalvafen.mfs.finance.impl.presentation.model.payment.qr

data class QrCheckZonesRequestForm(
    val paymentId: Int,
    var zone1: String = "",
    var zone2: String = ""
)

/*
 * A zone id plus a selection flag that the view model mutates in place.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.qr.regional

data class Zone(
    val id: String,
    var isSelected: Boolean = false
)

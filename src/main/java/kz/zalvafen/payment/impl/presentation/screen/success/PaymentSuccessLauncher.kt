/*
 * A parcelable set of order details: id, rent flag, payment type and shipping type.
 */
package kz.zalvafen.payment.impl.presentation.screen.success

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class PaymentSuccessLauncher(
    val orderId: Long,
    val isRent: Boolean,
    val paymentType: String,
    val shippingType: String
) : Parcelable

/*
 * Parcelable launch argument for the payment process screen, built from an order id, a payment
 * type string and a Type. Only shippingType and orderSessionId have defaults: empty string and
 * null.
 */
package kz.zalvafen.payment.api.presentation.screen.process

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentProcessLauncher(
    val orderId: Long,
    val paymentType: String,
    val type: Type,
    val shippingType: String = "",
    val orderSessionId: String? = null,
) : Parcelable {

    /**
     * A closed set of order kinds; the parcel stores the chosen constant.
     */
    enum class Type {
        SHOP,
        NUMBERS,
        RENT_ROUTER,
        SCORING_DEVICE,
        PREORDER_SCORING_DEVICE
    }
}

/*
 * Bundles the product and order identifiers, the product title and the fee to show, so they can
 * travel as a navigation argument.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.fee

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.mfs.finance.impl.presentation.model.insurance.OrderFeeUi

@Parcelize
data class OrderFeeLauncher(
    val productId: String,
    val orderId: String,
    val productTitle: String,
    val orderFee: OrderFeeUi,
) : Parcelable

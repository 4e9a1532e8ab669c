/*
 * Parcelable navigation argument carrying an order id.
 */
package kz.zalvafen.eshop.presentation.screen.order.success

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderSuccessLauncher(val orderId: Long) : Parcelable

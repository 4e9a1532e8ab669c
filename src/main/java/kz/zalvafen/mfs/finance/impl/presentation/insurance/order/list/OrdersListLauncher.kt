/*
 * Parcelable argument for the orders list screen, holding its title and the orders to show.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.mfs.finance.impl.presentation.model.insurance.OrderUi

@Parcelize
data class OrdersListLauncher(
    val title: String,
    val orders: List<OrderUi>
) : Parcelable

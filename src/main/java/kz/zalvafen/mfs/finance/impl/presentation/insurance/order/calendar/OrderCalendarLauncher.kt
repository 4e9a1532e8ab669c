/*
 * Parcelable argument giving the calendar screen its result key, product id and order id.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.calendar

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderCalendarLauncher(
    val resultKey: String,
    val productId: String,
    val orderId: String,
) : Parcelable

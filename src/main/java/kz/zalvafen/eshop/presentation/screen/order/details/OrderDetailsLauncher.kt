/*
 * A Parcelable holder for a single order id, so it can be passed through a Bundle.
 */
package kz.zalvafen.eshop.presentation.screen.order.details

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class OrderDetailsLauncher(
    public val orderId: Long,
) : Parcelable

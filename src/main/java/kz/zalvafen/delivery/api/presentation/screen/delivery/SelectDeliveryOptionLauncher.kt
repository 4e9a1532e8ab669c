/*
 * Parcelable screen arguments: a shop flag, optional delivery details, a navigation result key,
 * and a rent flag that callers may omit because it defaults to false.
 */
package kz.zalvafen.delivery.api.presentation.screen.delivery

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.delivery.api.presentation.model.DeliveryDvo

@Parcelize
data class SelectDeliveryOptionLauncher(
    val isShop: Boolean,
    val deliveryDetails: DeliveryDvo?,
    val navigationResultKey: String,
    val isRent: Boolean = false
) : Parcelable

/*
 * Parcelable fee summary for an insurance order, holding the tariff price, period, day and holder
 * counts, the total price, and offer and agreement links.
 */
package kz.zalvafen.mfs.finance.impl.presentation.model.insurance

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

@Stable
@Parcelize
data class OrderFeeUi(
    val tariffPrice: Int,
    val period: String,
    val numberOfDays: Int,
    val numberOfHolders: Int,
    val totalPrice: Int,
    val offerLink: String,
    val agreementLink: String,
): Parcelable

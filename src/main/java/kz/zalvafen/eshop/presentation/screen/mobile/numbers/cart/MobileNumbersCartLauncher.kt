/*
 * Parcelable screen arguments: the number, its price, and an optional campaign id passed to tariff
 * selection.
 */
package kz.zalvafen.eshop.presentation.screen.mobile.numbers.cart

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MobileNumbersCartLauncher(
    val phoneNumber: String,
    val phoneNumberPrice: Int,
    val campaignId: String? = null
) : Parcelable

/*
 * Bundles the phone-number screen's arguments into a Parcelable, so they can be passed through an
 * Android Bundle.
 */
package kz.zalvafen.eshop.presentation.screen.cart.dialogs.phone.number

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.eshop.domain.model.cart.PurchaseType

@Parcelize
data class EnterPhoneNumberLauncher(
    val navigationFragmentKey: String,
    val conditionsTitle: String,
    val conditions: List<String>,
    val purchaseType: PurchaseType
) : Parcelable

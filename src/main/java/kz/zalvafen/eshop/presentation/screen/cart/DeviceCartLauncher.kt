/*
 * Parcelable argument that the fragment reads from its nav args and hands to the view model. The
 * payment-code and scoring fields are optional and default to null.
 */
package kz.zalvafen.eshop.presentation.screen.cart

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.eshop.domain.model.cart.PurchaseType
import kz.zalvafen.eshop.presentation.model.ProductDetailsDvo

@Parcelize
data class DeviceCartLauncher(
    val selectedProduct: ProductDetailsDvo,
    val purchaseType: PurchaseType,
    val paymentTypeCode: String? = null,
    val scoringTariffId: Int? = null,
    val scoringPrepayment: Int? = null
) : Parcelable

/*
 * Parcelable arguments: the product id to load and the brand passed on to checkout.
 */
package kz.zalvafen.eshop.presentation.screen.products.details

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductDetailsLauncher(
    val productId: Int,
    val brand: String,
) : Parcelable

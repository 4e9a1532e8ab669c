/*
 * Carries the cart, product, purchase type and display names into the verification screen as one
 * parcelable argument; purchase type RENT switches on the rent flow.
 */
package kz.zalvafen.eshop.presentation.screen.products.verification.main

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import kz.zalvafen.eshop.domain.model.cart.PurchaseType

@Parcelize
data class VerificationLauncher(
    val cartId: Int?,
    val productId: Long,
    val purchaseType: PurchaseType,
    val productName: String,
    val brandName: String,
) : Parcelable

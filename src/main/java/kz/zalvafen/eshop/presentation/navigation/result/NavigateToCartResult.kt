/*
 * Pairs a purchase type with a phone number as one navigation result.
 */
package kz.zalvafen.eshop.presentation.navigation.result

import kz.zalvafen.eshop.domain.model.cart.PurchaseType

data class NavigateToCartResult(
    val purchaseType: PurchaseType,
    val phoneNumber: String
)

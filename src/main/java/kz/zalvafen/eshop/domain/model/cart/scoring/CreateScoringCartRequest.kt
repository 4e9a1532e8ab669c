/*
 * Bundles product, tariff, purchase type and a prepayment flag with a nullable amount to create a
 * scoring cart.
 */
package kz.zalvafen.eshop.domain.model.cart.scoring

import kz.zalvafen.eshop.domain.model.cart.PurchaseType

data class CreateScoringCartRequest(
    val isPrepayment: Boolean,
    val prepaymentAmount: Int?,
    val productId: Int,
    val purchaseType: PurchaseType,
    val tariffId: Int
)

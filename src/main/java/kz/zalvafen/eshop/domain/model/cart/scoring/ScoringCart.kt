/*
 * Describes a scoring cart by basket, product and tariff identifiers; purchaseType here is plain
 * text, not PurchaseType.
 */
package kz.zalvafen.eshop.domain.model.cart.scoring

data class ScoringCart(
    val basketId: Int,
    val productGuid: String,
    val productId: Int,
    val purchaseType: String,
    val tariffId: Int,
    val tariffName: String
)

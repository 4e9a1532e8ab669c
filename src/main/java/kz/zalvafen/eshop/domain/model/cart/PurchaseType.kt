/*
 * Purchase modes, each tied to a lowercase string value.
 */
package kz.zalvafen.eshop.domain.model.cart

enum class PurchaseType(val value: String) {
    RENT("rent"),
    SALE("sale"),
    SCORING("scoring"),
    PREORDER_SCORING("preorder_scoring")
}

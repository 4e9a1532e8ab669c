/*
 * Cart kinds, each tied to a string type code.
 */
package kz.zalvafen.eshop.domain.model.cart

import kz.zalvafen.core.domain.util.ext.empty

enum class CartType(val type: String) {
    CONTRACT_DEVICE("contract_device"),
    SCORING_DEVICE("scoring_device"),
    PREORDER_SCORING("preorder_scoring"),
    ROUTER_SALE("router"),
    RENT_ROUTER("router_rent"),
    /**
     * UNKNOWN carries String.empty as its code.
     */
    UNKNOWN(String.empty)
}

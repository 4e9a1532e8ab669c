/*
 * Lists the shop order kinds, each with a lowercase string code in type; UNKNOWN has the code
 * unknown.
 */
package kz.zalvafen.eshop.domain.model.order

enum class ShopOrderType(val type: String) {
    CONTRACT_DEVICE("contract_device"),
    SCORING_DEVICE("scoring_device"),
    ROUTER_SALE("router"),
    RENT_ROUTER("router_rent"),
    PREORDER_SCORING_DEVICE("preorder_scoring_device"),

    UNKNOWN("unknown")
}

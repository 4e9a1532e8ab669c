/*
 * Pairs FAQ categories with typeName strings, which can differ from constant names, e.g. RENT is
 * router_rent.
 */
package kz.zalvafen.content.api.domain.model

enum class FaqType(val typeName: String) {
    MNP("mnp"),
    ROUTER("router"),
    SMARTPHONE("smartphones"),
    RENT("router_rent")
}

/*
 * Lists badge colors, with UNKNOWN as the fallback for names that match no constant.
 */
package kz.zalvafen.eshop.domain.model.catalog.product

enum class ProductBadgeColor {
    RED,
    ORANGE,
    BLUE,
    GREEN,
    PINK,
    VOLCANO,
    CYAN,
    UNKNOWN;

    companion object {
        internal fun getProductBadgeColorByName(name: String): ProductBadgeColor {
            // valueOf needs an exact, case-sensitive match, so "red" throws and becomes UNKNOWN.
            return runCatching { valueOf(name) }.getOrNull() ?: UNKNOWN
        }
    }
}

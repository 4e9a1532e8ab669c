/*
 * Fixed set of badge colors with UNKNOWN as the fallback for unmatched names.
 */
package kz.zalvafen.tariff.api.domain.models

enum class TariffBadgeColor {
    RED,
    ORANGE,
    BLUE,
    GREEN,
    MAGENTA,
    UNKNOWN;

    companion object {
        /**
         * Matching is exact and case-sensitive, so "red" returns UNKNOWN, not RED.
         */
        fun getProductBadgeColorByName(name: String): TariffBadgeColor {
            return try {
                valueOf(name)
            } catch (e: Exception) {
                UNKNOWN
            }
        }
    }

}

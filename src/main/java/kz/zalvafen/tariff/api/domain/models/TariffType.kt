/*
 * Maps tariff type strings to enum constants and back through each constant's nameString.
 */
package kz.zalvafen.tariff.api.domain.models

enum class TariffType(val nameString: String) {
    UNKNOWN(""), MNP("mnp"), SALE("number_sale"), ROUTER_TALREVIA("router_talrevia");

    companion object {
        /**
         * Matching is exact and case-sensitive, so any other string, including a differently cased
         * known name, falls back to UNKNOWN.
         */
        fun getTariffTypeByName(type: String): TariffType {
            return when(type) {
                ROUTER_TALREVIA.nameString -> ROUTER_TALREVIA
                MNP.nameString -> MNP
                SALE.nameString -> SALE
                else -> UNKNOWN
            }
        }
    }
}

/*
 * Immutable page data: blocks of priced resources, each block tagged with a Type, plus tariff
 * info, tariff action and promotion, any of which may be null.
 */
package kz.talrevia.tariff.impl.domain.model

import java.math.BigDecimal

data class ConstructorPage(
    val blocks: List<Block>,
    val tariffInfo: TariffInfo?,
    val tariffAction: TariffAction?,
    val promotion: String?,
) {


    data class TariffInfo(
        val id: String,
        val title: String,
        val period: String,
    )

    data class Block(
        val type: Type,
        val title: String,
        val resources: List<Resource>,
    ) {
        /**
         * Price is a BigDecimal, keeping exact decimal amounts; promotion, subtitle and valueIcon
         * may be null.
         */
        data class Resource(
            val id: String,
            val title: String,
            val promotion: String?,
            val subtitle: String?,
            val price: BigDecimal,
            val valueIcon: String?,
            val unlimitedServiceIcons: List<String>,
        )

        enum class Type {
            SELECT,
            SWITCH,
            UNKNOWN,
        }
    }
}

/*
 * Pairs a list of tariff cards with a nullable information block.
 */
package kz.talrevia.tariff.impl.domain.model

data class TariffInfo(
    val cards: List<TariffCard>,
    val informationBlock: InformationBlock?,
)

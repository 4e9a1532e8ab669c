/*
 * Immutable data class bundling three strings: calls, internet and contractPeriod.
 */
package kz.zalvafen.content.api.domain.model.scoring.tariff

data class TariffFieldsTemplate(
    val calls: String,
    val internet: String,
    val contractPeriod: String,
)

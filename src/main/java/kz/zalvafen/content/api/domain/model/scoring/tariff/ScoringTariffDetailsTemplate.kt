/*
 * Nests the chip, field, segment and prepayment templates beside one title; every part is
 * required.
 */
package kz.zalvafen.content.api.domain.model.scoring.tariff

data class ScoringTariffDetailsTemplate (
    val tariffChips: TariffChipsTemplate,
    val title: String,
    val fields: TariffFieldsTemplate,
    val segments: TariffSegmentsTemplate,
    val prepayment: TariffPrepaymentTemplate,
)

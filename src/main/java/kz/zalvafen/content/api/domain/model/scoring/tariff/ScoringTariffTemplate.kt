/*
 * Bundles the tariff details, prepayment error texts and two payment blocks; only preorderInfo may
 * be null.
 */
package kz.zalvafen.content.api.domain.model.scoring.tariff

data class ScoringTariffTemplate (
    val total: String,
    val button: String,
    val prepaymentError: PrepaymentErrorTemplate,
    val tariff: ScoringTariffDetailsTemplate,
    val paymentWithTariff: PaymentBlockTemplate,
    val paymentWithoutTariff: PaymentBlockTemplate,
    val preorderInfo: PreorderInfo?
)

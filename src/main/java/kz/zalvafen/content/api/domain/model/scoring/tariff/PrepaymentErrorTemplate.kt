/*
 * Holds two required strings, named max and min, for prepayment errors.
 */
package kz.zalvafen.content.api.domain.model.scoring.tariff

data class PrepaymentErrorTemplate(
    val max: String,
    val min: String
)

/*
 * Pairs a title with a description, both required non-null strings.
 */
package kz.zalvafen.content.api.domain.model.scoring.tariff

data class PaymentBlockTemplate (
    val title: String,
    val description: String
)

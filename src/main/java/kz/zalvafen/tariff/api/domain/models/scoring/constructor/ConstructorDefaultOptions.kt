/*
 * Holds the preselected period, internet and calls values for the tariff constructor.
 */
package kz.zalvafen.tariff.api.domain.models.scoring.constructor

data class ConstructorDefaultOptions(
    val period: String,
    val internet: String,
    val calls: String
)

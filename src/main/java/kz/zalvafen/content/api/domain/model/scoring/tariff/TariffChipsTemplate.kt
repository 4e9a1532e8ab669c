/*
 * Immutable data class holding two strings: constructor and recommended.
 */
package kz.zalvafen.content.api.domain.model.scoring.tariff

data class TariffChipsTemplate(
    val constructor: String,
    val recommended: String,
)

/*
 * Immutable data class pairing two strings, named with and without.
 */
package kz.zalvafen.content.api.domain.model.scoring.tariff

data class TariffSegmentsTemplate(
    val with: String,
    val without: String,
)

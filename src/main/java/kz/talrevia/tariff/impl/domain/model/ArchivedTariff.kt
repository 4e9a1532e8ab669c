/*
 * Immutable value that pairs an archived tariff's title with its URL.
 */
package kz.talrevia.tariff.impl.domain.model

data class ArchivedTariff(
    val title: String,
    val url: String
)

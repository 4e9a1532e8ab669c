/*
 * Immutable value holding a text with optional icon URL and color strings.
 */
package kz.talrevia.tariff.impl.domain.model.offer

data class Highlight(
    val text: String,
    val iconUrl: String?,
    val color: String?
)

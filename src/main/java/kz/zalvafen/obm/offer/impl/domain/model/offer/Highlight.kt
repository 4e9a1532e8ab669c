/*
 * Holds a highlight's title, color and icon URL, all non-null strings.
 */
package kz.zalvafen.obm.offer.impl.domain.model.offer

data class Highlight(
    val title: String,
    val color: String,
    val iconUrl: String,
)

/*
 * A title with a color string; Offer holds two lists of these.
 */
package kz.zalvafen.obm.offer.impl.domain.model.offer

data class Tag(val title: String, val color: String)

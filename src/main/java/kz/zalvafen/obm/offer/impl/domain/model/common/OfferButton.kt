/*
 * Holds a button's title, action and type as plain non-null strings.
 */
package kz.zalvafen.obm.offer.impl.domain.model.common

data class OfferButton(
    val title: String,
    val action: String,
    val type: String,
)

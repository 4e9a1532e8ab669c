/*
 * Holds an icon's URL and name, both required non-null strings.
 */
package kz.zalvafen.obm.offer.impl.domain.model.offer

data class Icon(
    val url: String,
    val name: String,
)

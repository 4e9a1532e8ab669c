/*
 * Holds a tab's display title and its code, both non-null strings.
 */
package kz.zalvafen.obm.offer.impl.domain.model.category

data class TabInfo(
    val title: String,
    val code: String
)

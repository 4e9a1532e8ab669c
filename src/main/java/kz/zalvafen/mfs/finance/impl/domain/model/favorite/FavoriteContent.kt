/*
 * Holds favorites with a total stored apart from the list size.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.favorite

data class FavoriteContent(
    val favorites: List<Favorite>,
    val total: Int
)

/*
 * A list of favorites with a separate Int total that is passed in, not computed from the list.
 */
package kz.zalvafen.finance.domain.model.favorite

data class FavoriteContent(
    val favorites: List<Favorite>,
    val total: Int
)

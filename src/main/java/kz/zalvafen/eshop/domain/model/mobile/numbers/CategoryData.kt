/*
 * Holds one category: its id, name and integer price.
 */
package kz.zalvafen.eshop.domain.model.mobile.numbers

data class CategoryData(
    val id: String,
    val name: String,
    val price: Int,
)

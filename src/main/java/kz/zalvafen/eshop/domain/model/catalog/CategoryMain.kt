package kz.zalvafen.eshop.domain.model.catalog

/**
 * A catalogue category shown on the shop's main tabs: its id and translated name.
 */
data class CategoryMain(
    val id: Int,
    val name: String
)

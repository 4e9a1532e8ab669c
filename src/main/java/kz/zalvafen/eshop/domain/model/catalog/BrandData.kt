package kz.zalvafen.eshop.domain.model.catalog

/**
 * A device brand that the catalogue can be filtered by.
 */
data class BrandData(
    val id: Int,
    val iconUrl: String?,
    val name: String
)

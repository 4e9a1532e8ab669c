/*
 * Carries sort order, optional brand, storage, category and query filters, and paging; offset and
 * limit default to 0.
 */
package kz.zalvafen.eshop.domain.model.catalog.product

data class ProductPropertiesRequestModel(
    val orderBy: String?,
    val orderType: String?,
    val brandId: Int? = null,
    val storageId: Int? = null,
    val categoryId: Int? = null,
    val query: String? = null,
    val offset: Int = 0,
    val limit: Int = 0
)

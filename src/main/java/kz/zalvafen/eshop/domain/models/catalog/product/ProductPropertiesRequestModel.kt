/*
 * Gathers sorting, filter and paging options for a product query; offset can change after
 * creation, limit cannot.
 */
package kz.zalvafen.eshop.domain.models.catalog.product

data class ProductPropertiesRequestModel(
    var orderBy: String,
    var orderType: String,
    var brandId: Int? = null,
    var storageId: Int? = null,
    var query: String? = null,
    var offset: Int = 0,
    val limit: Int = 0
)

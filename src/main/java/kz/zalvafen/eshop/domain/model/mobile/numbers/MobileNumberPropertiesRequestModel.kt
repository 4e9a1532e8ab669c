/*
 * Groups a list of categories with a prefix and an optional mask, which defaults to null.
 */
package kz.zalvafen.eshop.domain.model.mobile.numbers

data class MobileNumberPropertiesRequestModel(
    val categories: List<CategoryData>,
    val prefix: String,
    val mask: String? = null,
)

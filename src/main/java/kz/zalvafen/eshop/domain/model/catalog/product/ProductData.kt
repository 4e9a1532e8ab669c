package kz.zalvafen.eshop.domain.model.catalog.product

/**
 * @property price цена со скидкой
 * @property oldPrice цена без скидки
 * @property hasGift если у товара есть подарок
 */
data class ProductData(
    val id: Int,
    val price: Int?,
    val discountPrice: Int?,
    val oldPrice: Int?,
    val category: ProductDetailsData.ProductCategory,
    val name: String?,
    val color: String?,
    val image: String?,
    val brandId: Int?,
    val badges: List<ProductBadgeData>?,
    val isRent: Boolean?,
    val tariffId: Int? = null,
    val installment: ProductInstallment? = null,
    val hasGift: Boolean
) {
    /**
     * Проверка на наличие скидки
     */
    fun hasDiscount(): Boolean = oldPrice != null && oldPrice > MIN_DISCOUNT_PRICE
}

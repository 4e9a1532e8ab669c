/*
 * Converts a paginated product list response wrapped in DataApiModel into ProductListData. map
 * copies the pagination fields and passes each item through mapProductData. That helper hands
 * badges and images to the injected mappers and installments to mapInstallmentApiModel. Items that
 * are null or have no id are dropped from the list.
 */
package kz.zalvafen.eshop.data.mapper.catalog.product

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.eshop.data.model.catalog.ProductListApiModel
import kz.zalvafen.eshop.data.model.catalog.product.InstallmentApiModel
import kz.zalvafen.eshop.data.model.catalog.product.ProductApiModel
import kz.zalvafen.eshop.domain.model.catalog.product.ProductData
import kz.zalvafen.eshop.domain.model.catalog.product.ProductDetailsData
import kz.zalvafen.eshop.domain.model.catalog.product.ProductInstallment
import kz.zalvafen.eshop.domain.model.catalog.product.ProductListData
import kz.zalvafen.libraries.common.data.mapper.EshopImageUrlMapper

class ProductListApiModelMapper(
    private val productBadgeApiModelMapper: ProductBadgeApiModelMapper,
    private val eshopImageUrlMapper: EshopImageUrlMapper
) : Mapper<DataApiModel<ProductListApiModel>, ProductListData>() {
    /**
     * When data is null, every field of the result is null, products included, rather than an
     * empty list.
     */
    override fun map(from: DataApiModel<ProductListApiModel>): ProductListData {
        return ProductListData(
            limit = from.data?.pagination?.limit,
            offset = from.data?.pagination?.offset,
            total = from.data?.pagination?.total,
            products = from.data?.items?.mapNotNull { mapProductData(it) },
        )
    }

    /**
     * Returns null for a null item, or for one whose id is null because the elvis on id returns
     * from this function, so mapNotNull in map skips it. Null rent and gift flags become false.
     */
    private fun mapProductData(from: ProductApiModel?): ProductData? {
        from ?: return null
        return ProductData(
            id = from.id ?: return null,
            price = from.price.sum,
            discountPrice = from.price.discount,
            oldPrice = from.price.oldPrice,
            category = from.category?.let {
                // A null category maps to UNKNOWN; a present name is resolved by
                // getProductCategoryByName.
                ProductDetailsData.ProductCategory.getProductCategoryByName(
                    it
                )
            } ?: ProductDetailsData.ProductCategory.UNKNOWN,
            name = from.name,
            color = from.color,
            image = from.image?.let { eshopImageUrlMapper.map(it) },
            brandId = from.brand,
            badges = from.badges?.map { productBadgeApiModelMapper.map(it) },
            isRent = from.flags?.isRent == true,
            installment = mapInstallmentApiModel(from.price.installment),
            hasGift = from.hasGift == true,
        )
    }

    /**
     * Passes period and monthlyPayment positionally, so their order must match
     * ProductInstallment's constructor; a null installment yields null.
     */
    private fun mapInstallmentApiModel(from: InstallmentApiModel?): ProductInstallment? {
        return from?.let {
            ProductInstallment(
                it.period,
                it.monthlyPayment
            )
        }
    }
}

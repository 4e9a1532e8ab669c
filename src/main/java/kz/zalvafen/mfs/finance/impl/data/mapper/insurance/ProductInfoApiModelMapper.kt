/*
 * Maps a product info response to ProductInfo in one step, using an empty string for any missing
 * image link, title or description, including when the whole response is null.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.insurance

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.data.model.insurance.ProductInfoApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.insurance.ProductInfo

class ProductInfoApiModelMapper : Mapper<ProductInfoApiModel, ProductInfo>() {
    override fun map(from: ProductInfoApiModel?): ProductInfo {
        return ProductInfo(from?.imageLink.orEmpty(), from?.title.orEmpty(), from?.description.orEmpty())
    }
}

/*
 * Extracts the gift icon URL from a product list template response, returning an empty string when
 * the response, its data, the template or the URL is null.
 */
package kz.zalvafen.content.impl.data.mapper

import kz.zalvafen.content.impl.data.model.ProductListTemplateApiModel
import kz.zalvafen.content.impl.data.model.scoring.TemplateApiModel
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class ProductGiftIconApiModelMapper : Mapper<DataApiModel<TemplateApiModel<ProductListTemplateApiModel>>?, String>() {
    override fun map(from: DataApiModel<TemplateApiModel<ProductListTemplateApiModel>>?): String = from?.data?.template?.giftIconUrl.orEmpty()
}

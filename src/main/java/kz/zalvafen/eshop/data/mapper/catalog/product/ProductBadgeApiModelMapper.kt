/*
 * Maps a product badge from the API into ProductBadgeData. It keeps the id, translates the title
 * into the current locale and resolves the color name into a ProductBadgeColor.
 */
package kz.zalvafen.eshop.data.mapper.catalog.product

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.eshop.data.model.catalog.product.ProductBadgeApiModel
import kz.zalvafen.eshop.domain.locale.Language
import kz.zalvafen.eshop.domain.model.catalog.product.ProductBadgeColor
import kz.zalvafen.eshop.domain.model.catalog.product.ProductBadgeData
import kz.zalvafen.libraries.common.data.model.TextApiModel

class ProductBadgeApiModelMapper(
    private val languageRepository: LanguageRepository
) : Mapper<ProductBadgeApiModel, ProductBadgeData>() {

    override fun map(from: ProductBadgeApiModel) = ProductBadgeData(
        id = from.id,
        title = TextApiModel.toTranslatedText(from.title, language),
        color = ProductBadgeColor.getProductBadgeColorByName(from.color ?: "")
    )

    private val language: String
        get() = languageRepository.getCurrentLocale(
            Language.RU.language
        )
}

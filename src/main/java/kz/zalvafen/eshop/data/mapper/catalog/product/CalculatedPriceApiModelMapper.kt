/*
 * Builds the CalculatedPrice for a product from a calculated-price response. The translated header
 * text becomes the badge text, and each entry in items becomes an item. The language getter asks
 * the repository on every access, so each map call uses the locale current at that moment.
 */
package kz.zalvafen.eshop.data.mapper.catalog.product

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.eshop.data.model.catalog.CalculatedPriceApiModel
import kz.zalvafen.eshop.domain.locale.Language
import kz.zalvafen.eshop.domain.model.catalog.product.CalculatedPrice
import kz.zalvafen.libraries.common.data.model.TextApiModel

/**
 * Each item's textType is compared with this string to set isBold. Any other value, including
 * null, gives false.
 */
private const val BOLD = "bold"

private const val DEFAULT_PRICE = 0

class CalculatedPriceApiModelMapper(
    private val languageRepository: LanguageRepository
) : Mapper<DataApiModel<CalculatedPriceApiModel>, CalculatedPrice>() {

    override fun map(from: DataApiModel<CalculatedPriceApiModel>): CalculatedPrice {
        // A missing data or headerText gives an empty badge text, and so does a null translation.
        val headerText = from.data?.headerText?.let { TextApiModel.toTranslatedText(it, language) } ?: ""

        // A null data or items list gives an empty list. A null item is still mapped, with value
        // DEFAULT_PRICE (0), isBold false and a null type.
        val items = from.data?.items?.map {
            CalculatedPrice.Item(
                title = TextApiModel.toTranslatedText(it?.text, language) ?: "",
                value = it?.sum ?: DEFAULT_PRICE,
                isBold = it?.textType == BOLD,
                type = it?.title
            )
        } ?: emptyList()

        return CalculatedPrice(
            badgeText = headerText,
            items = items
        )
    }

    private val language: String
        get() = languageRepository.getCurrentLocale(
            Language.RU.language
        )
}

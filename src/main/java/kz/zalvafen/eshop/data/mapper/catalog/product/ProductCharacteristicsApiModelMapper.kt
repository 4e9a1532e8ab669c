/*
 * Converts one API characteristic value into domain data, taking name, type and measurement from
 * its nested characteristic and translating both the name and the value text with toTranslatedText
 * into the language that LanguageRepository reports.
 */
package kz.zalvafen.eshop.data.mapper.catalog.product

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.eshop.data.model.catalog.product.details.ProductCharacteristicValuesApiModel
import kz.zalvafen.eshop.domain.locale.Language
import kz.zalvafen.eshop.domain.model.catalog.product.ProductCharacteristicsData
import kz.zalvafen.libraries.common.data.model.TextApiModel.Companion.toTranslatedText

class ProductCharacteristicsApiModelMapper(
    private val languageRepository: LanguageRepository
) : Mapper<ProductCharacteristicValuesApiModel, ProductCharacteristicsData>() {

    /**
     * One characteristic value, with the name, type and unit of its characteristic, in the
     * current language.
     */
    override fun map(from: ProductCharacteristicValuesApiModel): ProductCharacteristicsData =
        ProductCharacteristicsData(
            id = from.id,
            name = from.characteristic?.name.toTranslatedText(language),
            value = from.value.toTranslatedText(language),
            type = from.characteristic?.type,
            sequence = from.sequence,
            measurement = from.characteristic?.measurement
        )

    /**
     * A getter, not a stored value, so the locale is asked for on each use: one map call reads it
     * twice, and a changed language shows up on the next call without rebuilding the mapper.
     */
    private val language: String
        get() = languageRepository.getCurrentLocale(
            Language.RU.language
        )
}

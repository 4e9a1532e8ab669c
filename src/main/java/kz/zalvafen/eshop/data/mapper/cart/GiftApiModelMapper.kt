/*
 * Converts an API gift into a Gift. Name and description are translated into the current app
 * language, and the logo is resolved through the image URL mapper.
 */
package kz.zalvafen.eshop.data.mapper.cart

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.eshop.data.model.cart.GiftApiModel
import kz.zalvafen.eshop.domain.locale.Language
import kz.zalvafen.eshop.domain.model.cart.Gift
import kz.zalvafen.libraries.common.data.mapper.EshopImageUrlMapper
import kz.zalvafen.libraries.common.data.model.TextApiModel.Companion.toTranslatedText

class GiftApiModelMapper(
    private val eshopImageUrlMapper: EshopImageUrlMapper,
    private val languageRepository: LanguageRepository,
) : Mapper<GiftApiModel, Gift>() {

    /**
     * A missing name or description becomes an empty string, while a missing logo stays null.
     */
    override fun map(from: GiftApiModel): Gift = Gift(
        id = from.id,
        name = from.name?.toTranslatedText(language) ?: "",
        description = from.description?.toTranslatedText(language) ?: "",
        logo = from.logo?.let { eshopImageUrlMapper.map(it) },
    )

    /**
     * Computed on each access rather than stored, so each translated field asks languageRepository
     * again, passing Language.RU.language.
     */
    private val language: String
        get() = languageRepository.getCurrentLocale(Language.RU.language)
}

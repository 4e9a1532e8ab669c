/*
 * Converts an API component configuration into the domain form. Each localized text is translated
 * to the current locale, and the image and each item link go through the image URL mapper. Items
 * are mapped inline under the same rules, and getLanguage is called again for every translated
 * field. Color, action, value and code are passed across as they are.
 */
package kz.zalvafen.content.impl.data.mapper

import kz.zalvafen.content.api.domain.model.PageTemplate
import kz.zalvafen.content.impl.data.model.PageTemplateApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.Language
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.libraries.common.data.mapper.EshopImageUrlMapper
import kz.zalvafen.libraries.common.data.model.TextApiModel.Companion.toTranslatedText

internal class ConfigurationApiModelMapper(
    private val eshopImageUrlMapper: EshopImageUrlMapper,
    private val languageRepository: LanguageRepository,
) : Mapper<PageTemplateApiModel.Component.Configuration, PageTemplate.Component.Configuration>() {

    /**
     * Asks the repository for the current locale, passing the RU language code as the argument.
     */
    private fun getLanguage() = languageRepository.getCurrentLocale(Language.RU.code)

    /**
     * show is true only when the value is exactly true, so null reads as false, while an item's
     * show takes isShown unchanged. A null items list stays null rather than becoming empty.
     */
    override fun map(from: PageTemplateApiModel.Component.Configuration): PageTemplate.Component.Configuration =
        PageTemplate.Component.Configuration(
            show = from.show == true,
            color = from.color,
            imageUrl = from.image?.let(eshopImageUrlMapper::map),
            header = from.header.toTranslatedText(getLanguage()),
            description = from.description.toTranslatedText(getLanguage()),
            action = from.action,
            subtitle = from.subtitle.toTranslatedText(getLanguage()),
            value = from.value,
            offer = from.offer.toTranslatedText(getLanguage()),
            buttonTitle = from.buttonTitle.toTranslatedText(getLanguage()),
            items = from.items?.let { items ->
                items.map { item ->
                    PageTemplate.Component.Configuration.Item(
                        id = item.id,
                        link = item.link?.let(eshopImageUrlMapper::map),
                        value = item.value.toTranslatedText(getLanguage()),
                        show = item.isShown,
                        title = item.title.toTranslatedText(getLanguage()),
                        description = item.description.toTranslatedText(getLanguage()),
                        extra = item.extra.toTranslatedText(getLanguage()),
                        code = item.code,
                    )
                }
            }
        )

}

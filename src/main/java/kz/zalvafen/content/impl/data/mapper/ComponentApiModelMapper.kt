/*
 * Maps one page-template component from its API form to the domain model. The type is found by
 * matching the raw component value against each ComponentType's value, and the nested
 * configuration is passed to ConfigurationApiModelMapper. Text fields are translated to the
 * current locale. The image text is translated first and then run through the image URL mapper.
 */
package kz.zalvafen.content.impl.data.mapper

import kz.zalvafen.content.api.domain.model.ComponentType
import kz.zalvafen.content.api.domain.model.PageTemplate
import kz.zalvafen.content.impl.data.model.PageTemplateApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.Language
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.libraries.common.data.mapper.EshopImageUrlMapper
import kz.zalvafen.libraries.common.data.model.TextApiModel.Companion.toTranslatedText

internal class ComponentApiModelMapper(
    private val configurationApiModelMapper: ConfigurationApiModelMapper,
    private val languageRepository: LanguageRepository,
    private val eshopImageUrlMapper: EshopImageUrlMapper,
) : Mapper<PageTemplateApiModel.Component, PageTemplate.Component>() {

    private fun getLanguage() = languageRepository.getCurrentLocale(Language.RU.code)

    /**
     * A missing id becomes -1, and a null or unmatched component value becomes
     * ComponentType.Unknown. Configuration and image stay null when they are absent.
     */
    override fun map(from: PageTemplateApiModel.Component): PageTemplate.Component = PageTemplate.Component(
        id = from.id ?: -1,
        type = ComponentType.values().find { it.value == from.component } ?: ComponentType.Unknown,
        configuration = from.configuration?.let(configurationApiModelMapper::map),
        description = from.description.toTranslatedText(getLanguage()),
        image = from.image?.toTranslatedText(getLanguage())?.let(eshopImageUrlMapper::map),
        extra = from.extra.toTranslatedText(getLanguage()),
    )

}

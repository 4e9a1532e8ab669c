/*
 * Builds a PageTemplate from a wrapped API response, delegating each component to
 * ComponentApiModelMapper. The optional conditions header and values are translated into the
 * current locale.
 */
package kz.zalvafen.content.impl.data.mapper

import kz.zalvafen.content.api.domain.model.PageTemplate
import kz.zalvafen.content.impl.data.model.PageTemplateApiModel
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.Language
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.libraries.common.data.model.TextApiModel.Companion.toTranslatedText

internal class PageTemplateApiModelMapper(
    private val componentApiModelMapper: ComponentApiModelMapper,
    private val languageRepository: LanguageRepository,
) : Mapper<DataApiModel<PageTemplateApiModel>, PageTemplate>() {

    /**
     * A getter rather than a stored value, so the locale is fetched again each time a text is
     * translated.
     */
    private val language: String
        get() = languageRepository.getCurrentLocale(Language.RU.code)

    /**
     * Null component entries are skipped, and so are components that the component mapper maps to
     * null. A missing data or components list yields an empty list.
     */
    override fun map(from: DataApiModel<PageTemplateApiModel>) = PageTemplate(
        components = from.data?.components
            ?.mapNotNull { it?.let(componentApiModelMapper::map) } ?: emptyList(),
        conditions = from.data?.conditions?.let {
            // Built only when data and conditions are present, otherwise conditions stays null. A
            // missing values list stays null, while values whose translation is null are dropped.
            PageTemplate.Conditions(
                header = it.header?.toTranslatedText(language),
                values = it.values?.mapNotNull { value ->
                    value.toTranslatedText(language)
                }
            )
        }
    )
}

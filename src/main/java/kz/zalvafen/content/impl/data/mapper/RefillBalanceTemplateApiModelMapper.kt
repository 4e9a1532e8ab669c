/*
 * Maps an optional refill balance API model to a domain template, translating title and subtitle
 * into the current locale and delegating buttons to ButtonApiModelMapper.
 */
package kz.zalvafen.content.impl.data.mapper

import kz.zalvafen.content.api.domain.model.RefillBalanceTemplate
import kz.zalvafen.content.impl.data.model.RefillBalanceTemplateApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.Language
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.libraries.common.data.model.TextApiModel.Companion.toTranslatedText

class RefillBalanceTemplateApiModelMapper(
    private val languageRepository: LanguageRepository,
    private val buttonApiModelMapper: ButtonApiModelMapper,
) : Mapper<RefillBalanceTemplateApiModel?, RefillBalanceTemplate?>() {

    private val language: String
        get() = languageRepository.getCurrentLocale(Language.RU.code)

    /**
     * A null input yields a null template, so callers must handle its absence.
     */
    override fun map(from: RefillBalanceTemplateApiModel?) = from?.let {
        // The title falls back to an empty string when untranslated, while the subtitle stays
        // null. Buttons that the button mapper maps to null are skipped, and a missing list
        // becomes empty.
        RefillBalanceTemplate(
            icon = from.icon,
            title = from.title.toTranslatedText(language).orEmpty(),
            subtitle = from.subtitle.toTranslatedText(language),
            buttons = from.buttons?.mapNotNull(buttonApiModelMapper::map).orEmpty(),
        )
    }
}

/*
 * Converts a FAQ API model into the domain Faq: the answer is taken from text and the question
 * from label, both resolved in the current locale. A missing id, a missing text or an untranslated
 * text becomes an empty string.
 */
package kz.zalvafen.content.impl.data.mapper

import kz.zalvafen.content.api.domain.model.Faq
import kz.zalvafen.content.impl.data.model.FaqApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.Language
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.libraries.common.data.model.TextApiModel.Companion.toTranslatedText

class FaqApiModelMapper(
    private val languageRepository: LanguageRepository,
) : Mapper<FaqApiModel, Faq>() {

    /**
     * Recomputed on every read, so each map call uses the locale the repository reports at that
     * moment, with the RU code passed as the argument.
     */
    private val language: String
        get() = languageRepository.getCurrentLocale(Language.RU.code)

    override fun map(from: FaqApiModel) = Faq(
        id = from.id.orEmpty(),
        answer = from.text?.toTranslatedText(language).orEmpty(),
        question = from.label?.toTranslatedText(language).orEmpty(),
    )
}

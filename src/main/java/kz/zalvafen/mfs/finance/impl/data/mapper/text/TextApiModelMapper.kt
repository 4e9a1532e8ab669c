/*
 * Picks the variant of a localized API text that matches the app's current language.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.text

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.Language
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.mfs.common.domain.ext.getCurrentLanguage
import kz.zalvafen.mfs.finance.impl.data.model.text.TextApiModel

class TextApiModelMapper(
    private val languageRepository: LanguageRepository
) : Mapper<TextApiModel?, String>() {

    /**
     * The language is read from the repository on first use and then cached for the life of this
     * mapper, so a later language change is not seen by the same instance.
     */
    private val language: Language by lazy {
        languageRepository.getCurrentLanguage()
    }

    override fun map(from: TextApiModel?): String {
        // A null input, or a null variant for the current language, falls through to the empty
        // string.
        return from?.run {
            when (language) {
                Language.KK -> kk
                Language.RU -> ru
                Language.EN -> en
            }
        }
            ?: ""
    }
}

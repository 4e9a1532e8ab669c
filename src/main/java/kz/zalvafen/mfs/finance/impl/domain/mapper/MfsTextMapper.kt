/*
 * Picks the text of an MfsText that matches the current locale from LanguageRepository.
 */
package kz.zalvafen.mfs.finance.impl.domain.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.Language
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.mfs.finance.impl.domain.model.language.MfsText

class MfsTextMapper(private val languageRepository: LanguageRepository) : Mapper<MfsText, String>() {

    override fun map(from: MfsText): String {
        // The locale is read again on every map call. Any locale other than the three codes falls
        // back to the ru text, and a null en text becomes an empty string.
        return when (languageRepository.getCurrentLocale()) {
            Language.RU.code -> from.ru
            Language.KK.code -> from.kk
            Language.EN.code -> from.en ?: ""
            else -> from.ru
        }
    }
}

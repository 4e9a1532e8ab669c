/*
 * Maps a support contact API model to SupportContactNumber, translating description and work time
 * into the current locale. A link without a scheme gets an http prefix.
 */
package kz.zalvafen.content.impl.data.mapper

import kz.zalvafen.content.api.domain.model.SupportContactNumber
import kz.zalvafen.content.impl.data.model.SupportContactNumberApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.Language
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.libraries.common.data.model.TextApiModel.Companion.toTranslatedText

class SupportContactNumberApiModelMapper(
    private val languageRepository: LanguageRepository,
) : Mapper<SupportContactNumberApiModel, SupportContactNumber>() {

    /**
     * Reread on each access, so both translated fields in one map call ask the repository
     * separately.
     */
    private val language: String
        get() = languageRepository.getCurrentLocale(Language.RU.code)

    /**
     * A null link, phone or untranslated text becomes an empty string. A present link is passed
     * through getFormattedLink.
     */
    override fun map(from: SupportContactNumberApiModel) = SupportContactNumber(
        link = from.link?.getFormattedLink() ?: String.empty,
        phone = from.phone.orEmpty(),
        description = from.description?.toTranslatedText(language).orEmpty(),
        workTime = from.workTime?.toTranslatedText(language).orEmpty(),
    )

    private fun String.getFormattedLink(): String {
        return if (startsWith("http://").not() &&
            startsWith("https://").not() &&
            startsWith("tel:").not()
        ) {
            "http://$this"
        } else {
            this
        }
    }
}

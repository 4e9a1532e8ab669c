/*
 * Maps a wrapped scoring response to ScoringInfo. The status string must match a Status enum name
 * exactly, and no match or missing data gives UNDEFINED. The reject reason is translated using the
 * locale from languageRepository and falls back to an empty string.
 */
package kz.zalvafen.eshop.data.mapper.verification

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.eshop.data.model.verification.ScoringInfoApiModel
import kz.zalvafen.eshop.domain.locale.Language
import kz.zalvafen.eshop.domain.model.verification.ScoringInfo
import kz.zalvafen.libraries.common.data.model.TextApiModel
import kz.zalvafen.libraries.common.data.model.TextApiModel.Companion.toTranslatedText

class ScoringInfoApiModelMapper(
    private val languageRepository: LanguageRepository
) : Mapper<DataApiModel<ScoringInfoApiModel>, ScoringInfo>() {

    override fun map(from: DataApiModel<ScoringInfoApiModel>?): ScoringInfo {
        return ScoringInfo(
            status = ScoringInfo.Status.entries.firstOrNull { it.name == from?.data?.status } ?: ScoringInfo.Status.UNDEFINED,
            clientRejectReason = from?.data?.clientRejectReason?.toTranslatedText() ?: ""
        )
    }

    /**
     * The call with the language argument resolves to the imported companion extension, so this
     * overload does not call itself.
     */
    private fun TextApiModel?.toTranslatedText(): String? =
        this.toTranslatedText(getLanguage())

    private fun getLanguage() = languageRepository.getCurrentLocale(Language.RU.language)
}

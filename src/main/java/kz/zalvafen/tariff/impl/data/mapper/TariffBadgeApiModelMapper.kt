/*
 * Converts a badge response into a TariffBadge, translating the title for the current locale and
 * resolving the colour by name.
 */
package kz.zalvafen.tariff.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.Language
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.libraries.common.data.model.TextApiModel.Companion.toTranslatedText
import kz.zalvafen.tariff.api.domain.models.TariffBadge
import kz.zalvafen.tariff.api.domain.models.TariffBadgeColor
import kz.zalvafen.tariff.impl.data.model.TariffBadgeApiModel

class TariffBadgeApiModelMapper(
    private val languageRepository: LanguageRepository,
) : Mapper<TariffBadgeApiModel, TariffBadge>() {

    private val language: String
        get() = languageRepository.getCurrentLocale(Language.RU.code)

    /**
     * Input must be non-null. A missing title stays null, and a missing colour is looked up as an
     * empty name.
     */
    override fun map(from: TariffBadgeApiModel): TariffBadge {
        return TariffBadge(
            id = from.id,
            title = from.title?.toTranslatedText(language),
            color = TariffBadgeColor.getProductBadgeColorByName(from.color ?: "")
        )
    }
}

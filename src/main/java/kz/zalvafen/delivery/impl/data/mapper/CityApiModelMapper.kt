/*
 * Maps a city API model to domain CityData, turning the city name into the text for the current
 * locale.
 */
package kz.zalvafen.delivery.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.Language
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.delivery.api.domain.model.city.CityData
import kz.zalvafen.delivery.impl.data.model.CityApiModel
import kz.zalvafen.libraries.common.data.model.TextApiModel

private const val DEFAULT_CITY_INT_ID = -1

class CityApiModelMapper(
    private val languageRepository: LanguageRepository
) : Mapper<CityApiModel, CityData>() {

    /**
     * Read from the repository on each access, so a locale switch applies to the next mapping.
     */
    private val language: String
        get() = languageRepository.getCurrentLocale(Language.RU.code)

    override fun map(from: CityApiModel) = with(from) {
        // A null id becomes -1 and a null name becomes an empty string.
        CityData(
            id = id ?: DEFAULT_CITY_INT_ID,
            name = name?.let { TextApiModel.run { it.toTranslatedText(language) } }.orEmpty()
        )
    }
}

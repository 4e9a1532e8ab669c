/*
 * Turns the catalog categories response into the list of categories shown on the web. Names are
 * translated into the locale the language repository returns, with the RU language passed to it as
 * the argument.
 */
package kz.zalvafen.eshop.data.mapper.catalog

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.eshop.data.model.catalog.CategoriesApiModel
import kz.zalvafen.eshop.domain.locale.Language
import kz.zalvafen.eshop.domain.model.catalog.CategoryMain
import kz.zalvafen.libraries.common.data.model.TextApiModel.Companion.toTranslatedText

class CategoryMainApiModelMapper(
    private val languageRepository: LanguageRepository
) : Mapper<CategoriesApiModel?, List<CategoryMain>>() {

    override fun map(from: CategoriesApiModel?): List<CategoryMain> {
        // A null response or null items list gives an empty list. Null items are dropped, and so
        // are items whose isShownForWeb is false or null. A missing id becomes 0 and a missing
        // name an empty string.
        return from?.items
            ?.filter { it?.isShownForWeb == true }
            ?.mapNotNull {
                it?.let { category ->
                    CategoryMain(
                        id = category.id ?: 0,
                        name = category.name?.toTranslatedText(language) ?: ""
                    )
                }
            } ?: listOf()
    }

    private val language: String
        get() = languageRepository.getCurrentLocale(
            Language.RU.language
        )
}

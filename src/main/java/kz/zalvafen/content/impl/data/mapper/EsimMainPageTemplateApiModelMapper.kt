/*
 * Builds the eSIM main page model from a wrapped API response, translating texts to the current
 * locale, resolving image URLs and mapping each page item. Every field is read through the
 * optional data wrapper. A response without data therefore yields empty strings, an empty item
 * list, false availability and a zero price. Items go through mapPageItem, which reads the user
 * session for phone-type entries.
 */
package kz.zalvafen.content.impl.data.mapper

import java.math.BigDecimal

import kz.zalvafen.content.api.domain.model.EsimMainPageTemplate
import kz.zalvafen.content.impl.data.model.EsimMainPageTemplateApiModel
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.Language
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.libraries.common.data.mapper.EshopImageUrlMapper
import kz.zalvafen.libraries.common.data.model.TextApiModel.Companion.toTranslatedText

/**
 * Compared case-sensitively with the item type, so only an exact match takes the session number
 * path.
 */
private const val PAGE_ITEM_TYPE_PHONE = "phone"

internal class EsimMainPageTemplateApiModelMapper(
    private val eshopImageUrlMapper: EshopImageUrlMapper,
    private val languageRepository: LanguageRepository,
    private val userSessionRepository: UserSessionRepository,
) : Mapper<DataApiModel<EsimMainPageTemplateApiModel>, EsimMainPageTemplate>() {

    private fun getLanguage() = languageRepository.getCurrentLocale(Language.RU.code)

    override fun map(from: DataApiModel<EsimMainPageTemplateApiModel>): EsimMainPageTemplate = EsimMainPageTemplate(
        title = from.data?.title?.toTranslatedText(lang = getLanguage()).orEmpty(),
        description = from.data?.description?.toTranslatedText(lang = getLanguage()).orEmpty(),
        image = from.data?.image?.let { eshopImageUrlMapper.map(it) }.orEmpty(),
        isEsimAvailable = from.data?.isEsimAvailable ?: false,
        items = from.data?.items?.map { mapPageItem(it) } ?: emptyList(),
        price = from.data?.price ?: BigDecimal.ZERO,
    )

    private fun mapPageItem(item: EsimMainPageTemplateApiModel.PageItem): EsimMainPageTemplate.PageItem =
        EsimMainPageTemplate.PageItem(
            // Phone items show the user's own number instead of the section text
            section = when (item.type) {
                // The session number replaces any section text the API sent for this item. Other
                // types, including a null type, use the translated section text or an empty
                // string.
                PAGE_ITEM_TYPE_PHONE -> userSessionRepository.getMsisdnNumber()
                else -> item.section.toTranslatedText(lang = getLanguage()).orEmpty()
            },
            description = item.description.toTranslatedText(lang = getLanguage()),
            icon = item.icon?.let { eshopImageUrlMapper.map(it) }.orEmpty()
        )

}

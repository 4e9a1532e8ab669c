/*
 * Converts a nullable tariff response into the domain Tariff, translating each localized text for
 * the current locale and filling fixed defaults where values are missing. map builds the result
 * field by field and hands each resource item to mapResources, the terms to mapTerms, the badges
 * to the injected badge mapper and the images to the image URL mapper.
 */
package kz.zalvafen.tariff.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.Language
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.libraries.common.data.mapper.EshopImageUrlMapper
import kz.zalvafen.libraries.common.data.model.TextApiModel.Companion.toTranslatedText
import kz.zalvafen.tariff.api.domain.models.Resource
import kz.zalvafen.tariff.api.domain.models.Tariff
import kz.zalvafen.tariff.api.domain.models.TariffTermsOfService
import kz.zalvafen.tariff.api.domain.models.TariffType
import kz.zalvafen.tariff.impl.data.model.ResourceItemApiModel
import kz.zalvafen.tariff.impl.data.model.TariffApiModel
import kz.zalvafen.tariff.impl.data.model.TermsOfServiceApiModel

/**
 * Used as paymentPeriod when the response has none, including when the whole input is null.
 */
private const val DEFAULT_PAYMENT_PERIOD: Int = 1

private const val UNLIM = "UNLIM"

class TariffApiModelMapper(
    private val eshopImageUrlMapper: EshopImageUrlMapper,
    private val tariffBadgeApiModelMapper: TariffBadgeApiModelMapper,
    private val languageRepository: LanguageRepository,
) : Mapper<TariffApiModel?, Tariff>() {

    /**
     * Read again on every access, so each translated field asks the repository for the locale,
     * passing the RU code as its argument.
     */
    private val language: String
        get() = languageRepository.getCurrentLocale(Language.RU.code)

    /**
     * A null input still yields a Tariff: nullable fields stay null, name and periodLabel become
     * empty, isRecommended and isContract become false, and paymentPeriod becomes 1. periodLabel
     * keeps only the text after the first slash, so "5000/month" gives "month", and a label with
     * no slash is kept whole.
     */
    override fun map(from: TariffApiModel?): Tariff {
        // sms, internet and calls always get a Resource, built from defaults when absent, whereas
        // social and benefit stay null unless present.
        return Tariff(
            id = from?.id,
            name = from?.name?.toTranslatedText(language)
                ?: "",
            price = from?.price,
            isRecommended = from?.isRecommended ?:
            false,
            period = from?.period,
            termsOfService = mapTerms(terms = from?.termsOfService),
            sms = mapResources(resource = from?.resources?.sms),
            internet = mapResources(resource = from?.resources?.internet),
            calls = mapResources(resource = from?.resources?.calls),
            type = TariffType.getTariffTypeByName(from?.type ?: ""),
            social = from?.resources?.social?.let { mapResources(it) },
            benefit = from?.resources?.benefit?.let { mapResources(it) },
            badges = from?.badges?.map { tariffBadgeApiModelMapper.map(it) },
            paymentPeriod = from?.paymentPeriod ?: DEFAULT_PAYMENT_PERIOD,
            isContract = from?.details?.contract ?: false,
            periodLabel = from?.periodLabel?.substringAfter("/") ?: "",
        )
    }

    /**
     * Every text field falls back to an empty string. isUnLim translates the size unit even when
     * it is null and sets the flag only on an exact match with UNLIM.
     */
    private fun mapResources(resource: ResourceItemApiModel?): Resource = Resource(
        name = resource?.name?.toTranslatedText(language) ?: "",
        resourceSize = resource?.size?.amount,
        ext = resource?.size?.ext?.toTranslatedText(language) ?: "",
        description = resource?.description?.toTranslatedText(language) ?: "",
        image = resource?.image?.let {
            eshopImageUrlMapper.map(
                it
            )
        },
        isUnLim = (resource?.size?.ext).toTranslatedText(language) == UNLIM
    )

    private fun mapTerms(terms: TermsOfServiceApiModel?): TariffTermsOfService =
        TariffTermsOfService(
            title = terms?.name?.toTranslatedText(language) ?: "",
            description = terms?.description?.toTranslatedText(language) ?: ""
        )
}

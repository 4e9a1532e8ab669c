/*
 * Maps a payment-type API model to PaymentType. Name and description are translated into the
 * current locale, read on each access with Russian as the fallback code, and the image is passed
 * through EshopImageUrlMapper. A missing id or period becomes 0, and a missing code or name
 * becomes empty text, while description and image stay null when absent.
 */
package kz.zalvafen.payment.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.Language
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.libraries.common.data.mapper.EshopImageUrlMapper
import kz.zalvafen.libraries.common.data.model.TextApiModel.Companion.toTranslatedText
import kz.zalvafen.payment.api.domain.models.PaymentType
import kz.zalvafen.payment.impl.data.model.PaymentTypeApiModel

class PaymentTypeApiModelMapper(
    private val eshopImageUrlMapper: EshopImageUrlMapper,
    private val languageRepository: LanguageRepository,
) : Mapper<PaymentTypeApiModel, PaymentType>() {
    private val language get() = languageRepository.getCurrentLocale(Language.RU.code)

    override fun map(from: PaymentTypeApiModel): PaymentType {
        return PaymentType(
            id = from.id ?: 0,
            name = from.name?.toTranslatedText(language).orEmpty(),
            description = from.description?.toTranslatedText(language),
            period = from.period ?: 0,
            code = from.code.orEmpty(),
            image = from.image?.let { eshopImageUrlMapper.map(it) }
        )
    }
}

/*
 * Maps an OrderApiModel to OrderData, which holds the order id, the status id and a status name
 * translated for the current locale.
 */
package kz.zalvafen.eshop.data.mapper.order

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.eshop.data.model.order.OrderApiModel
import kz.zalvafen.eshop.domain.locale.Language
import kz.zalvafen.eshop.domain.model.order.OrderData
import kz.zalvafen.libraries.common.data.model.TextApiModel.Companion.toTranslatedText

class OrderApiModelMapper(
    val languageRepository: LanguageRepository,
) : Mapper<OrderApiModel, OrderData>() {

    private fun getLanguage() = languageRepository.getCurrentLocale(Language.RU.language)

    /**
     * The status name prefers the translated clientName, falls back to the translated name, then
     * to "". A missing id or status gives 0.
     */
    override fun map(from: OrderApiModel) = OrderData(
        id = from.id ?: 0L,
        status = from.status?.id ?: 0,
        statusName = from.status?.clientName.toTranslatedText(getLanguage())
            ?: from.status?.name.toTranslatedText(getLanguage()) ?: "",
    )
}

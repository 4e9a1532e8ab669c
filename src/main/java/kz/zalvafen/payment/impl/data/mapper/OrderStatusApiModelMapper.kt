/*
 * Turns an order-status response into OrderStatusData, falling back to fixed defaults whenever the
 * nested response, data, status or process code is missing. Status text is translated into the
 * current locale, with Russian as the fallback code, and the status's client name is preferred
 * over its plain name.
 */
package kz.zalvafen.payment.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.Language
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.libraries.common.data.model.TextApiModel.Companion.toTranslatedText
import kz.zalvafen.payment.api.domain.models.OrderNextProcess
import kz.zalvafen.payment.api.domain.models.OrderStatusData
import kz.zalvafen.payment.api.domain.models.OrderStatusType
import kz.zalvafen.payment.impl.data.model.OrderStatusResponseApiModel
import kz.zalvafen.payment.impl.data.model.StatusApiModel

class OrderStatusApiModelMapper(
    private val languageRepository: LanguageRepository
) : Mapper<OrderStatusResponseApiModel, OrderStatusData>() {

    /**
     * This is a getter, so the locale is read from the repository on every use rather than once at
     * construction.
     */
    private val language get() = languageRepository.getCurrentLocale(Language.RU.code)

    override fun map(from: OrderStatusResponseApiModel): OrderStatusData {
        // A missing process code or type is passed to the lookup functions as an empty string. A
        // response without a status gives status DEFAULT_STATUS_ID and an empty statusName.
        return OrderStatusData(
            bankWebViewLink = from.response?.data?.bankLink,
            retryAfter = from.retryAfter ?: DEFAULT_RETRY_AFTER,
            status = from.response?.status?.id ?: DEFAULT_STATUS_ID,
            orderNextProcess = OrderNextProcess.getOrderNextProcessByName(from.response?.processCode?.code ?: ""),
            type = OrderStatusType.getOrderStatusTypeByName(from.response?.processCode?.type ?: ""),
            statusName = from.response?.status.getStatusName()
        )
    }

    /**
     * Returns client name if exists, otherwise returns status name
     */
    private fun StatusApiModel?.getStatusName(): String {
        val clientName = this?.clientName
        // A non-null client name wins even if its translation is null. In that case the result is
        // an empty string, not the plain name.
        val statusName = if (clientName != null) {
            clientName.toTranslatedText(language).orEmpty()
        } else {
            this?.name?.toTranslatedText(language).orEmpty()
        }

        return statusName
    }
}

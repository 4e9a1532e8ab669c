/*
 * Builds MobileNumberSaleOrderDetailsData from a number-sale order response. As in the MNP mapper,
 * the tariff fields come from the first cart component whose type is MNP_TYPE. Delivery, address
 * and payment type are translated for the current locale. Phone number, SIM type and SIM price
 * come from numberSale. Missing strings become "" and missing amounts become 0.
 */
package kz.zalvafen.eshop.data.mapper.order

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.eshop.data.model.order.CartComponentApiModel
import kz.zalvafen.eshop.data.model.order.MobileNumberSaleOrderDetailsApiModel
import kz.zalvafen.eshop.domain.locale.Language
import kz.zalvafen.eshop.domain.model.order.MobileNumberSaleOrderDetailsData
import kz.zalvafen.libraries.common.data.model.TextApiModel.Companion.toTranslatedText

class MobileNumberSaleOrderDetailsApiModelMapper(
    private val languageRepository: LanguageRepository
) : Mapper<MobileNumberSaleOrderDetailsApiModel, MobileNumberSaleOrderDetailsData>() {

    /**
     * Resolves the locale again on every call, once for each translated field.
     */
    private fun getLanguage() = languageRepository.getCurrentLocale(Language.RU.language)

    /**
     * firstOrNull takes only the first matching component; later components with the same type are
     * ignored.
     */
    override fun map(from: MobileNumberSaleOrderDetailsApiModel): MobileNumberSaleOrderDetailsData {
        val data: CartComponentApiModel? = from.cart
            ?.firstOrNull { it.type == MNP_TYPE }
        // totalPrice comes from details.subtotal and simPrice from numberSale.price, both 0 when
        // missing. orderSessionId and installmentType pass through as they are and may be null.
        // periodLabel keeps the text after the first "/", so "12 months/mo" becomes "mo".
        return MobileNumberSaleOrderDetailsData(
            tariffName = data?.name.toTranslatedText(getLanguage()),
            tariffPeriod = data?.paymentPeriod,
            tariffPrice = data?.price,
            customerReceipt = from.details?.customerReceipt,
            deliveryType = from.deliveryType.toTranslatedText(getLanguage()) ?: "",
            deliveryAddress = from.address.toTranslatedText(getLanguage()) ?: "",
            billingServiceId = from.billingServiceInfo?.billingId ?: "",
            phoneNumber = from.numberSale?.phoneNumber ?: "",
            simType = from.numberSale?.simType ?: "",
            totalPrice = from.details?.subtotal ?: 0,
            paymentType = from.paymentType.toTranslatedText(getLanguage()) ?: "",
            periodLabel = data?.periodLabel?.substringAfter("/") ?: "",
            orderSessionId = from.sessionId,
            installmentType = from.installmentType,
            simPrice = from.numberSale?.price ?: 0,
        )
    }

    private companion object {
        const val MNP_TYPE = 3
    }
}

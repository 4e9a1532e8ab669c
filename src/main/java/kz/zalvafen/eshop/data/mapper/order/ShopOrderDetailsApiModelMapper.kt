/*
 * Converts an order-details API response into the domain ShopOrderDetailsData, translating text
 * fields and filling defaults where values are missing. map takes price, receipt, dates and
 * monthly payment from details, and takes product and tariff data from cart components chosen by
 * numeric type codes. It resolves the order type and next process by matching string codes against
 * enums. Every translation goes through the private toTranslatedText, which asks
 * languageRepository for the locale, passing the Russian language code, each time a field is
 * mapped.
 */
package kz.zalvafen.eshop.data.mapper.order

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.eshop.data.model.order.CartComponentApiModel
import kz.zalvafen.eshop.data.model.order.ShopOrderDetailsApiModel
import kz.zalvafen.eshop.domain.locale.Language
import kz.zalvafen.eshop.domain.model.order.ShopOrderDetailsData
import kz.zalvafen.eshop.domain.model.order.ShopOrderType
import kz.zalvafen.libraries.common.data.model.TextApiModel
import kz.zalvafen.libraries.common.data.model.TextApiModel.Companion.toTranslatedText
import kz.zalvafen.payment.api.domain.models.OrderNextProcess

class ShopOrderDetailsApiModelMapper(
    private val languageRepository: LanguageRepository
) : Mapper<ShopOrderDetailsApiModel, ShopOrderDetailsData>() {

    override fun map(from: ShopOrderDetailsApiModel): ShopOrderDetailsData {
        // Missing numbers and strings become 0, false or an empty string, but the product, tariff,
        // receipt and date fields stay nullable. A missing process code passes an empty string to
        // getOrderNextProcessByName.
        return ShopOrderDetailsData(
            totalPrice = from.details?.subtotal ?: 0,
            productName = from.cart.findEquipmentName()?.toTranslatedText(),
            tariffName = from.cart.findInstallment()?.name.toTranslatedText(),
            tariffPeriod = from.cart.findInstallment()?.additionalInfo,
            tariffPrice = from.cart.findInstallment()?.price,
            deliveryType = from.deliveryType.toTranslatedText() ?: "",
            deliveryAddress = from.address.toTranslatedText() ?: "",
            paymentType = from.paymentType.toTranslatedText() ?: "",
            customerReceipt = from.details?.customerReceipt,
            gift = from.gift?.getGiftName(),
            createdAt = from.details?.createdAt,
            monthlyPayment = from.details?.monthlyPayment,
            installmentType = from.installmentType ?: "",
            orderSessionId = from.sessionId,
            orderNextProcess = OrderNextProcess.getOrderNextProcessByName(from.processCode?.code ?: ""),
            addressComment = from.addressComment,
            orderType = getOrderType(from.type ?: ""),
            statusCode = from.statusCode,
            statusName = from.status.toTranslatedText() ?: "",
            isOrderPaid = from.isOrderPaid ?: false
        )
    }

    /**
     * A gift with id 0 maps to null, so the order carries no gift name. Any other id gives the
     * translated name, which may itself be null.
     */
    private fun ShopOrderDetailsApiModel.Gift.getGiftName(): String? {
        return if (this.id == 0) {
            null
        } else {
            this.name.toTranslatedText()
        }
    }

    // Cart component of type 3 holds the installment details
    private fun List<CartComponentApiModel>?.findInstallment(): CartComponentApiModel? {
        // A null cart, or one with no type-3 component, gives null. If several match, the first in
        // cart order wins.
        return this?.find { it.type == 3 }
    }

    // Cart component types whose name is shown as the ordered item
    private fun List<CartComponentApiModel>?.findEquipmentName(): TextApiModel? {
        // The first component in cart order whose type is in the set wins, whatever the set's
        // order. For example, a cart typed [3, 5, 1] yields the name of the type-5 component.
        val equipmentTypes = setOf(1, 2, 6, 5)
        return this?.find { it.type in equipmentTypes }?.name
    }

    /**
     * The call with the language argument resolves to the imported companion extension, not this
     * overload, so it does not recurse.
     */
    private fun TextApiModel?.toTranslatedText(): String? =
        this.toTranslatedText(getLanguage())

    private fun getLanguage() = languageRepository.getCurrentLocale(Language.RU.language)
    private fun getOrderType(type: String): ShopOrderType {
        // An empty or unrecognised type string gives ShopOrderType.UNKNOWN instead of failing.
        return ShopOrderType.entries.find { it.type == type } ?: ShopOrderType.UNKNOWN
    }

}

/*
 * Builds MnpOrderDetailsData from an MNP order response. Tariff name, period, price and period
 * label come from the first cart component whose type equals MNP_TYPE. The delivery and address
 * texts are translated for the current locale. Phone number and SIM type come from the mnp block,
 * and missing strings become "".
 */
package kz.zalvafen.eshop.data.mapper.order

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.eshop.data.model.order.CartComponentApiModel
import kz.zalvafen.eshop.data.model.order.MnpOrderDetailsApiModel
import kz.zalvafen.eshop.domain.locale.Language
import kz.zalvafen.eshop.domain.model.order.MnpOrderDetailsData
import kz.zalvafen.libraries.common.data.model.TextApiModel.Companion.toTranslatedText

class MnpOrderDetailsApiModelMapper(
    private val languageRepository: LanguageRepository
): Mapper<MnpOrderDetailsApiModel, MnpOrderDetailsData>() {

    /**
     * Asks the repository for the current locale, passing the Russian language code as the
     * argument; it is called again for each translated field.
     */
    private fun getLanguage() = languageRepository.getCurrentLocale(Language.RU.language)

    /**
     * If the cart is null or no entry has type MNP_TYPE, data is null, and the tariff name, period
     * and price stay null.
     */
    override fun map(from: MnpOrderDetailsApiModel): MnpOrderDetailsData {
        val data: CartComponentApiModel? = from.cart
            ?.firstOrNull { it.type == MNP_TYPE }

        // periodLabel keeps only the text after the first "/", so "30 days/mo" becomes "mo";
        // without a "/", substringAfter returns the whole string.
        return MnpOrderDetailsData(
            tariffName = data?.name.toTranslatedText(getLanguage()),
            tariffPeriod = data?.paymentPeriod,
            tariffPrice = data?.price,
            deliveryType = from.deliveryType.toTranslatedText(getLanguage()) ?: "",
            deliveryAddress = from.address.toTranslatedText(getLanguage()) ?: "",
            billingServiceId = from.billingServiceInfo?.billingId ?: "",
            customerReceipt = from.details?.customerReceipt,
            phoneNumber = from.mnp?.phoneNumber ?: "",
            simType = from.mnp?.simType ?: "",
            periodLabel = data?.periodLabel?.substringAfter("/") ?: "",
        )
    }

    private companion object {
        /**
         * Compared with CartComponentApiModel.type to pick the component that supplies the tariff
         * fields.
         */
        const val MNP_TYPE = 3
    }
}

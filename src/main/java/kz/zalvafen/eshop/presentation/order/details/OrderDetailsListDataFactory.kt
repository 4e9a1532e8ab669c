/*
 * Turns order-details domain models into lists of DocumentInfo rows, each a title string resource
 * with a body text, for the order details screen. There is one builder per order kind: shop order,
 * MNP order and mobile number sale. The last two share the same four leading rows and a delivery
 * row that is dropped for eSIM. Bodies are formatted through the injected ResourceManager and the
 * price extensions. Each call returns a new mutable list, so a caller can append to it without
 * affecting other calls.
 */
package kz.zalvafen.eshop.presentation.order.details

import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.ui.extension.toPhoneFormat
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.domain.model.order.MnpOrderDetailsData
import kz.zalvafen.eshop.domain.model.order.MobileNumberSaleOrderDetailsData
import kz.zalvafen.eshop.domain.model.order.ShopOrderDetailsData
import kz.zalvafen.libraries.common.presentation.extension.toFormattedPrice
import kz.zalvafen.eshop.presentation.extentions.toFormattedPricePerPeriod
import kz.zalvafen.eshop.presentation.mnp.cart.dialogs.sim.SimType
import kz.zalvafen.eshop.presentation.verification.models.DocumentInfo

/**
 * Threshold for the phone-number price row: a price of 0 or below adds no row, and anything above
 * 0 adds one.
 */
private const val PHONE_NUMBER_PRICE_FREE = 0

class OrderDetailsListDataFactory(private val resourceManager: ResourceManager) {

    /**
     * Rows come in a fixed order: name, an optional tariff, delivery with address, payment type
     * and formatted total. A null productName shows as an empty body.
     */
    fun getShopOrderDetailsList(
        orderDetails: ShopOrderDetailsData
    ): MutableList<DocumentInfo> {

        val res = mutableListOf<DocumentInfo>(
            DocumentInfo(
                titleId = R.string.fragment_order_details_name_label,
                body = orderDetails.productName ?: ""
            )
        )
        // The tariff row is added only when tariffName is neither null nor empty. tariffPeriod is
        // not checked and goes into the format string as it is.
        if (orderDetails.tariffName.isNullOrEmpty().not()) {
            res.add(
                DocumentInfo(
                    titleId = R.string.fragment_order_details_tariff_label,
                    body = resourceManager.getString(
                        R.string.cart_components_tariff_body_custom,
                        orderDetails.tariffName,
                        orderDetails.tariffPeriod
                    )
                ),
            )
        }
        res.addAll(
            listOf(
                DocumentInfo(
                    titleId = R.string.fragment_order_details_delivery_label,
                    body = resourceManager.getString(
                        R.string.fragment_order_details_delivery_with_address,
                        orderDetails.deliveryType,
                        orderDetails.deliveryAddress
                    )
                ),
                DocumentInfo(
                    titleId = R.string.fragment_order_details_payment_label,
                    body = orderDetails.paymentType
                ),
                DocumentInfo(
                    titleId = R.string.fragment_order_details_total_sum_label,
                    body = orderDetails.totalPrice.toFormattedPrice()
                ),
            )
        )
        return res
    }

    fun getMnpOrderDetailsList(
        orderId: Long,
        orderDetails: MnpOrderDetailsData
    ): MutableList<DocumentInfo> {
        // The SIM type arrives as a string and is compared with the enum constant's name. Any
        // other value, including a different spelling, is shown as USIM and also gets the delivery
        // row below.
        val isEsim = orderDetails.simType == SimType.ESIM.name
        // The rows are order id, formatted phone number, SIM type label, and tariff as "name,
        // price per period". If tariffPrice is null, the safe call yields null and the template
        // prints the word null after the comma.
        val res = mutableListOf(
            DocumentInfo(
                titleId = R.string.fragment_mnp_order_details_order_id_title,
                body = orderId.toString()
            ),
            DocumentInfo(
                titleId = R.string.fragment_mnp_order_details_phone_number_title,
                body = orderDetails.phoneNumber.toPhoneFormat()
            ),
            DocumentInfo(
                titleId = R.string.fragment_mnp_order_details_sim_type_title,
                body = resourceManager.getString(
                    if (isEsim) SimType.ESIM.nameResId else SimType.USIM.nameResId
                )
            ),
            DocumentInfo(
                titleId = R.string.fragment_mnp_order_details_tariff_title,
                body = "${orderDetails.tariffName}, " +
                        "${
                            orderDetails.tariffPrice?.toFormattedPricePerPeriod()
                        }"
            )
        )
        // The delivery row is skipped for eSIM and appended last for every other SIM type.
        if (!isEsim) {
            res += DocumentInfo(
                titleId = R.string.fragment_order_details_delivery_label,
                body = resourceManager.getString(
                    R.string.fragment_order_details_delivery_with_address,
                    orderDetails.deliveryType,
                    orderDetails.deliveryAddress
                )
            )
        }
        return res
    }

    /**
     * Builds the same four leading rows and conditional delivery row as getMnpOrderDetailsList,
     * then may append a price row for the number itself.
     */
    fun getMobileNumbersOrderDetailsList(
        orderId: Long,
        orderDetails: MobileNumberSaleOrderDetailsData
    ): MutableList<DocumentInfo> {
        val isEsim = orderDetails.simType == SimType.ESIM.name

        val result = mutableListOf(
            DocumentInfo(
                titleId = R.string.fragment_mnp_order_details_order_id_title,
                body = orderId.toString()
            ),
            DocumentInfo(
                titleId = R.string.fragment_mnp_order_details_phone_number_title,
                body = orderDetails.phoneNumber.toPhoneFormat()
            ),
            DocumentInfo(
                titleId = R.string.fragment_mnp_order_details_sim_type_title,
                body = resourceManager.getString(
                    if (isEsim) SimType.ESIM.nameResId else SimType.USIM.nameResId
                )
            ),
            DocumentInfo(
                titleId = R.string.fragment_mnp_order_details_tariff_title,
                body = "${orderDetails.tariffName}, ${
                    orderDetails.tariffPrice?.toFormattedPricePerPeriod()
                }"
            )
        )

        if (isEsim.not()) {
            result.add(
                DocumentInfo(
                    titleId = R.string.fragment_order_details_delivery_label,
                    body = resourceManager.getString(
                        R.string.fragment_order_details_delivery_with_address,
                        orderDetails.deliveryType,
                        orderDetails.deliveryAddress
                    )
                )
            )
        }

        // Only a positive price adds the row. For example, 0 adds nothing, while 1500 adds a final
        // row formatted with toFormattedPrice.
        if (orderDetails.phoneNumberPrice > PHONE_NUMBER_PRICE_FREE)
            result.add(
                DocumentInfo(
                    titleId = R.string.fragment_order_details_phone_number_price_label,
                    body = orderDetails.phoneNumberPrice.toFormattedPrice()
                )
            )

        return result
    }
}

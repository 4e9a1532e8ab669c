/*
 * Turns shop, Mnp and mobile-number-sale order details into ordered lists of label/value rows,
 * each a DocumentInfoDvo of the kind OrderInfoItem renders. Each public method builds its list top
 * to bottom, so the order of the add calls is the order shown on screen. A row is left out when
 * its source field is null or empty, when the order type excludes it, or when the SIM is an eSIM.
 * All formatted text comes from the injected ResourceManager. The two SIM-based builders share
 * getTariffPrice, so they format tariff prices the same way.
 */
package kz.zalvafen.eshop.presentation.screen.order

import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.ui.extension.toPhoneFormat
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.domain.model.order.MnpOrderDetailsData
import kz.zalvafen.eshop.domain.model.order.MobileNumberSaleOrderDetailsData
import kz.zalvafen.eshop.domain.model.order.ShopOrderDetailsData
import kz.zalvafen.eshop.domain.model.order.ShopOrderType
import kz.zalvafen.eshop.presentation.extentions.toDate
import kz.zalvafen.eshop.presentation.extentions.toSimpleString
import kz.zalvafen.eshop.presentation.model.DocumentInfoDvo
import kz.zalvafen.libraries.common.presentation.extension.toFormattedPrice
import kz.zalvafen.setup.sim.api.presentation.screen.sim.SimType

/**
 * The resource manager is the only dependency and no state is kept between calls, so one instance
 * can build any number of lists.
 */
class OrderDetailsListDataFactory(
    private val resourceManager: ResourceManager,
) {

    /**
     * The product name row is always first and falls back to an empty string when the name is
     * null. The total sum row is always last, and every row in between is conditional except
     * delivery.
     */
    fun getShopOrderDetailsList(orderDetails: ShopOrderDetailsData): List<DocumentInfoDvo> {
        val list: MutableList<DocumentInfoDvo> = mutableListOf(
            DocumentInfoDvo(
                label = R.string.fragment_order_details_name_label,
                value = orderDetails.productName ?: ""
            )
        )
        // Both null and empty tariff names skip the row.
        if (!orderDetails.tariffName.isNullOrEmpty()) {
            list.add(
                DocumentInfoDvo(
                    label = R.string.fragment_order_details_tariff_label,
                    value = resourceManager.getString(
                        R.string.cart_components_tariff_body_custom,
                        orderDetails.tariffName,
                        orderDetails.tariffPeriod.toString()
                    )
                )
            )
        }
        // The delivery row is always present, with the type and the address merged into one
        // formatted string.
        list.add(
            DocumentInfoDvo(
                label = R.string.fragment_order_details_delivery_label,
                value = resourceManager.getString(
                    R.string.fragment_order_details_delivery_with_address,
                    orderDetails.deliveryType,
                    orderDetails.deliveryAddress
                )
            )
        )
        // Only null skips the comment row, so an empty comment still produces a row with a blank
        // value, unlike the tariff check above.
        orderDetails.addressComment?.let {
            list.add(
                DocumentInfoDvo(
                    label = R.string.fragment_order_details_comment_label,
                    value = it
                )
            )
        }
        orderDetails.gift?.let {
            list.add(
                DocumentInfoDvo(
                    label = R.string.fragment_order_details_gift_label,
                    value = it
                )
            )
        }
        // RENT_ROUTER is the only order type that gets no payment row.
        if (orderDetails.orderType != ShopOrderType.RENT_ROUTER) {
            list.add(
                DocumentInfoDvo(
                    label = R.string.fragment_order_details_payment_label,
                    value = orderDetails.paymentType
                )
            )
        }
        // The date row needs three steps to succeed: the value is present, it parses with
        // INPUT_PATTERN, and it formats with OUTPUT_PATTERN. If any step yields null, the row is
        // dropped without an error.
        orderDetails.createdAt?.let { dateString ->
            dateString.toDate(INPUT_PATTERN)?.let { date ->
                date.toSimpleString(OUTPUT_PATTERN)?.let { dateValue ->
                    list.add(
                        DocumentInfoDvo(
                            label = R.string.fragment_order_details_date_label,
                            value = dateValue
                        )
                    )
                }
            }
        }
        // The total is added after every conditional row so that it stays at the bottom.
        list.add(
            DocumentInfoDvo(
                label = R.string.fragment_order_details_total_sum_label,
                value = orderDetails.totalPrice.toFormattedPrice()
            )
        )
        return list
    }

    /**
     * Rows: order id, formatted phone number, SIM type and tariff, then delivery only for non-eSIM
     * orders. There is no payment or total row here.
     */
    fun getMnpOrderDetailsList(
        orderId: Long,
        orderDetails: MnpOrderDetailsData
    ): List<DocumentInfoDvo> {
        // Only the exact string "ESIM" counts as eSIM. Any other value is shown as USIM and gets a
        // delivery row.
        val isEsim = orderDetails.simType == "ESIM"
        // The price text is computed once, before the list is built, and only appears inside the
        // tariff row.
        val tariffPrice = getTariffPrice(
            tariffPrice = orderDetails.tariffPrice,
            tariffPeriod = orderDetails.tariffPeriod,
            periodLabel = orderDetails.periodLabel
        )
        return buildList {
            add(
                DocumentInfoDvo(
                    label = R.string.fragment_mnp_order_details_order_id_title,
                    value = orderId.toString()
                )
            )
            add(
                DocumentInfoDvo(
                    label = R.string.fragment_mnp_order_details_phone_number_title,
                    value = orderDetails.phoneNumber.toPhoneFormat()
                )
            )
            add(
                DocumentInfoDvo(
                    label = R.string.fragment_mnp_order_details_sim_type_title,
                    value = resourceManager.getString(if (isEsim) SimType.ESIM.nameResId else SimType.USIM.nameResId)
                )
            )
            // Joins name and price with ", ", for example "<name>, <price text from
            // getTariffPrice>".
            add(
                DocumentInfoDvo(
                    label = R.string.fragment_mnp_order_details_tariff_title,
                    value = orderDetails.tariffName + ", " + tariffPrice
                )
            )
            // eSIM orders have no delivery row, because nothing physical is shipped.
            if (!isEsim) {
                add(
                    DocumentInfoDvo(
                        label = R.string.fragment_order_details_delivery_label,
                        value = resourceManager.getString(
                            R.string.fragment_order_details_delivery_with_address,
                            orderDetails.deliveryType,
                            orderDetails.deliveryAddress
                        )
                    )
                )
            }
        }
    }

    /**
     * The first five rows match getMnpOrderDetailsList in content and order, then payment and the
     * phone-number price follow. A change to the shared rows has to be made in both methods to
     * keep the two screens consistent.
     */
    fun getMobileNumbersOrderDetailsList(
        orderId: Long,
        orderDetails: MobileNumberSaleOrderDetailsData
    ): List<DocumentInfoDvo> {
        // Same eSIM rule as in getMnpOrderDetailsList: only "ESIM" matches.
        val isEsim = orderDetails.simType == "ESIM"
        val tariffPrice = getTariffPrice(
            tariffPrice = orderDetails.tariffPrice,
            tariffPeriod = orderDetails.tariffPeriod,
            periodLabel = orderDetails.periodLabel
        )
        val list = buildList {
            add(
                DocumentInfoDvo(
                    label = R.string.fragment_mnp_order_details_order_id_title,
                    value = orderId.toString()
                )
            )
            add(
                DocumentInfoDvo(
                    label = R.string.fragment_mnp_order_details_phone_number_title,
                    value = orderDetails.phoneNumber.toPhoneFormat()
                )
            )
            add(
                DocumentInfoDvo(
                    label = R.string.fragment_mnp_order_details_sim_type_title,
                    value = resourceManager.getString(if (isEsim) SimType.ESIM.nameResId else SimType.USIM.nameResId)
                )
            )
            add(
                DocumentInfoDvo(
                    label = R.string.fragment_mnp_order_details_tariff_title,
                    value = orderDetails.tariffName + ", " + tariffPrice
                )
            )
            if (!isEsim) {
                add(
                    DocumentInfoDvo(
                        label = R.string.fragment_order_details_delivery_label,
                        value = resourceManager.getString(
                            R.string.fragment_order_details_delivery_with_address,
                            orderDetails.deliveryType,
                            orderDetails.deliveryAddress
                        )
                    )
                )
            }
            // Unlike the shop list, payment is shown unconditionally here.
            add(
                DocumentInfoDvo(
                    label = R.string.fragment_order_details_payment_label,
                    value = orderDetails.paymentType
                )
            )
            // The total price appears under the phone-number price label instead of the total sum
            // label.
            add(
                DocumentInfoDvo(
                    label = R.string.fragment_order_details_phone_number_price_label,
                    value = orderDetails.totalPrice.toFormattedPrice()
                )
            )
        }
        return list
    }

    // Periods longer than one billing unit are shown with their length
    private fun getTariffPrice(
        tariffPrice: Int?,
        tariffPeriod: Int?,
        periodLabel: String?
    ): String {
        // A tariffPeriod of 3 uses the with-period string, filled with the price, 3 and the label.
        // A period of 1, 0, a negative value or null falls to the plain string, which takes only
        // the price and the label.
        return if (tariffPeriod != null && tariffPeriod > DEFAULT_PAYMENT_PERIOD) {
            resourceManager.getString(
                R.string.eshop_tariff_price_with_period,
                tariffPrice?.toFormattedPrice().toString(),
                tariffPeriod,
                periodLabel.toString()
            )
        } else {
            resourceManager.getString(
                R.string.eshop_tariff_price,
                tariffPrice?.toFormattedPrice().toString(),
                periodLabel.toString()
            )
        }
    }
}

/**
 * T and Z are quoted, so they are matched as literal characters and not read as pattern letters.
 */
private const val INPUT_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

/**
 * Day.month.year then 24-hour time without seconds.
 */
private const val OUTPUT_PATTERN = "dd.MM.yyyy HH:mm"

/**
 * Periods greater than this value switch getTariffPrice to the format that shows the period
 * length.
 */
private const val DEFAULT_PAYMENT_PERIOD = 1

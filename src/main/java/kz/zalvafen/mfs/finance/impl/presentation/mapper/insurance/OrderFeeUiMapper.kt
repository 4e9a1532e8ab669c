/*
 * Copies an insurance order's fee breakdown into the UI model unchanged: tariff and total price,
 * period, day and holder counts, and the offer and agreement links.
 */
package kz.zalvafen.mfs.finance.impl.presentation.mapper.insurance

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.domain.model.insurance.OrderFee
import kz.zalvafen.mfs.finance.impl.presentation.model.insurance.OrderFeeUi

class OrderFeeUiMapper : Mapper<OrderFee, OrderFeeUi>() {

    override fun map(from: OrderFee) =
        OrderFeeUi(
            tariffPrice = from.tariffPrice,
            period = from.period,
            numberOfDays = from.numberOfDays,
            numberOfHolders = from.numberOfHolders,
            totalPrice = from.totalPrice,
            offerLink = from.offerLink,
            agreementLink = from.agreementLink,
        )
}

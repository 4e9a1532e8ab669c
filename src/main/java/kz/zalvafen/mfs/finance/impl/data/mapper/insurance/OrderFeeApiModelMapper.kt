/*
 * Builds the domain OrderFee from a possibly null fee response. Missing numbers default to 0 and
 * missing period and link texts default to empty strings, so a null response gives a fee with
 * every amount at zero.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.insurance

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.data.model.insurance.OrderFeeApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.insurance.OrderFee

class OrderFeeApiModelMapper : Mapper<OrderFeeApiModel, OrderFee>() {

    override fun map(from: OrderFeeApiModel?): OrderFee {
        // Because of the 0 default, callers cannot tell a missing price from a price of zero.
        val tariffPrice = from?.tariffPrice ?: 0
        val period = from?.period.orEmpty()
        val numberOfDays = from?.numberOfDays ?: 0
        val numberOfHolders = from?.numberOfHolders ?: 0
        val totalPrice = from?.totalPrice ?: 0
        val offerLink = from?.offerLink.orEmpty()
        val agreementLink = from?.agreementLink.orEmpty()
        return OrderFee(tariffPrice, period, numberOfDays, numberOfHolders, totalPrice, offerLink, agreementLink)
    }
}

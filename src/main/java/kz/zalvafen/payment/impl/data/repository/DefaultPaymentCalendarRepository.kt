/*
 * Fetches a contract's payment calendar from the network and maps its data into the domain
 * PaymentCalendar, with no caching or other local state.
 */
package kz.zalvafen.payment.impl.data.repository

import kz.zalvafen.payment.impl.data.mapper.PaymentCalendarApiModelMapper
import kz.zalvafen.payment.impl.data.source.remote.PaymentCalendarNetworkDataSource
import kz.zalvafen.payment.impl.domain.model.PaymentCalendar
import kz.zalvafen.payment.impl.domain.repository.PaymentCalendarRepository

internal class DefaultPaymentCalendarRepository(
    private val paymentCalendarNetworkDataSource: PaymentCalendarNetworkDataSource,
    private val paymentCalendarApiModelMapper: PaymentCalendarApiModelMapper
) : PaymentCalendarRepository {
    override suspend fun getPaymentCalendar(contractId: String): PaymentCalendar {
        // A null response makes the safe call yield null, so the mapper receives null in that case
        // and must cope with it.
        return paymentCalendarApiModelMapper.map(
            paymentCalendarNetworkDataSource.getPaymentCalendar(contractId)?.data
        )
    }
}

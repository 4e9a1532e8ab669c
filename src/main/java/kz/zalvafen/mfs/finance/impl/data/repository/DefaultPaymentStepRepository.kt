/*
 * Fetches one page of a multi-step payment flow from a remote data source and maps it to a domain
 * page.
 */
package kz.zalvafen.mfs.finance.impl.data.repository

import kz.zalvafen.mfs.finance.impl.data.mapper.payment.multistep.PaymentStepPageApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.network.PaymentStepDataSource
import kz.zalvafen.mfs.finance.impl.domain.model.payment.multistep.PaymentStepPage
import kz.zalvafen.mfs.finance.impl.domain.repository.PaymentStepRepository

internal class DefaultPaymentStepRepository(
    private val dataSource: PaymentStepDataSource,
    private val paymentStepPageApiModelMapper: PaymentStepPageApiModelMapper
) : PaymentStepRepository {

    override suspend fun getStepPage(
        serviceCode: String,
        pageId: Int,
        account: String,
        pumpId: String?,
        fuelId: String?
    ): PaymentStepPage {

        // The data source takes account before pageId, unlike this method's own parameter order.
        // pumpId and fuelId are optional and forwarded unchanged.
        val paymentStepPageApiModel =
            dataSource.getStepPage(serviceCode, account, pageId, pumpId, fuelId)?.data

        // A null response or null data reaches the mapper as null.
        return paymentStepPageApiModelMapper.map(paymentStepPageApiModel)
    }
}

/*
 * Serves transaction history by fetching raw responses from the remote history data source and
 * turning each into a domain model with its own mapper. Every method does one suspending fetch and
 * then one mapping call, and the class holds no state beyond its injected collaborators. The list
 * call forwards the request form's fields, and the three detail calls take an id and unwrap the
 * response's data field.
 */
package kz.zalvafen.mfs.finance.impl.data.repository

import kz.zalvafen.mfs.finance.impl.data.mapper.favorite.PaymentDetailsApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.favorite.TransferDetailsApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.main.history.HistoryContentApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.main.history.HistoryDetailsApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.network.HistoryDataSource
import kz.zalvafen.mfs.finance.impl.domain.model.favorite.PaymentDetails
import kz.zalvafen.mfs.finance.impl.domain.model.favorite.TransferDetails
import kz.zalvafen.mfs.finance.impl.domain.model.main.history.History
import kz.zalvafen.mfs.finance.impl.domain.model.main.history.HistoryContent
import kz.zalvafen.mfs.finance.impl.domain.model.main.history.HistoryRequestForm
import kz.zalvafen.mfs.finance.impl.domain.repository.HistoryRepository

internal class DefaultHistoryRepository(
    private val dataSource: HistoryDataSource,
    private val historyContentApiModelMapper: HistoryContentApiModelMapper,
    private val historyDetailsApiModelMapper: HistoryDetailsApiModelMapper,
    private val paymentDetailsApiModelMapper: PaymentDetailsApiModelMapper,
    private val transferDetailsApiModelMapper: TransferDetailsApiModelMapper
) : HistoryRepository {

    /**
     * Each form field is passed by name, so the date range and the offset and limit paging values
     * reach the data source unchanged.
     */
    override suspend fun getHistory(form: HistoryRequestForm): HistoryContent {
        val response = dataSource.getHistory(
            dateFrom = form.dateFrom,
            dateTo = form.dateTo,
            offset = form.offset,
            limit = form.limit
        )
        // Unlike the detail methods, the mapper receives the whole response rather than its data
        // field.
        return historyContentApiModelMapper.map(response)
    }

    override suspend fun getHistoryDetails(id: String): History.HistoryDetails {
        // No safe call follows, so this response's type is non-null, unlike the payment and
        // transfer calls below.
        val response = dataSource.getHistoryDetails(id)
        val content = response.data
        return historyDetailsApiModelMapper.map(content)
    }

    override suspend fun getPaymentDetails(id: String): PaymentDetails {
        val response = dataSource.getPaymentDetails(id)
        // A null response gives null content here, which the mapper must accept.
        val content = response?.data
        return paymentDetailsApiModelMapper.map(content)
    }

    override suspend fun getTransferDetails(id: String): TransferDetails {
        val response = dataSource.getTransferDetails(id)
        // Null handling matches getPaymentDetails: a missing response reaches the mapper as null.
        val content = response?.data
        return transferDetailsApiModelMapper.map(content)
    }
}

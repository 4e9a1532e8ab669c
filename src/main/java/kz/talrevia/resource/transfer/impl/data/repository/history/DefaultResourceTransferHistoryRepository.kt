/*
 * Fetches the transfer history for a date range from the network data source and maps the response
 * to the domain model.
 */
package kz.talrevia.resource.transfer.impl.data.repository.history

import kz.talrevia.resource.transfer.impl.data.mapper.history.ResourceTransferHistoryApiModelMapper
import kz.talrevia.resource.transfer.impl.data.source.remote.ResourceTransferNetworkDataSource
import kz.talrevia.resource.transfer.impl.domain.model.history.ResourceTransferHistory
import kz.talrevia.resource.transfer.impl.domain.repository.history.ResourceTransferHistoryRepository

class DefaultResourceTransferHistoryRepository(
    private val resourceTransferNetworkDataSource: ResourceTransferNetworkDataSource,
    private val resourceTransferHistoryApiModelMapper: ResourceTransferHistoryApiModelMapper
) : ResourceTransferHistoryRepository {


    override suspend fun getHistory(startDate: String, endDate: String): ResourceTransferHistory {
        // Both dates go to the data source exactly as given, with no parsing or check of their
        // order, and any failure from the call or the mapper propagates to the caller.
        return resourceTransferNetworkDataSource.getHistory(startDate, endDate)
            .let(resourceTransferHistoryApiModelMapper::map)
    }

}

/*
 * Loads history from the network source and maps it to AlgaHistoryInfo. Both methods use the same
 * source call and the same mapper, and differ only in whether an offset is passed.
 */
package kz.talrevia.alga.impl.data.repository.history

import kz.talrevia.alga.impl.data.mapper.history.AlgaHistoryInfoApiModelMapper
import kz.talrevia.alga.impl.data.source.remote.history.AlgaHistoryNetworkDataSource
import kz.talrevia.alga.impl.domain.model.history.AlgaHistoryInfo
import kz.talrevia.alga.impl.domain.repository.history.AlgaHistoryRepository

internal class DefaultAlgaHistoryRepository(
    private val historyNetworkDataSource: AlgaHistoryNetworkDataSource,
    private val historyInfoApiModelMapper: AlgaHistoryInfoApiModelMapper,
) : AlgaHistoryRepository {

    override suspend fun getHistoryInfo(): AlgaHistoryInfo {
        return historyInfoApiModelMapper.map(historyNetworkDataSource.getHistoryInfo())
    }

    /**
     * Returns the same type as getHistoryInfo and passes offset by name to the source's
     * getHistoryInfo, which the other method calls without one.
     */
    override suspend fun getHistoryList(offset: Int): AlgaHistoryInfo {
        return historyInfoApiModelMapper.map(historyNetworkDataSource.getHistoryInfo(offset = offset))
    }
}

/*
 * Fetches the feedback form for an action and maps its payload to a CsiFormResult.
 */
package kz.zalvafen.mfs.finance.impl.data.repository

import kz.zalvafen.mfs.finance.api.domain.model.csi.CsiFormResult
import kz.zalvafen.mfs.finance.impl.data.mapper.csi.CsiFormApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.network.CsiNetworkDataSource
import kz.zalvafen.mfs.finance.impl.domain.repository.CsiRepository

class DefaultCsiRepository(
    private val csiDataSource: CsiNetworkDataSource,
    private val csiFormApiModelMapper: CsiFormApiModelMapper
) : CsiRepository {

    override suspend fun getFeedback(action: String): CsiFormResult {
        // A null response and a null data field both reach the mapper as null, because let also
        // runs on a null value.
        return csiDataSource.getFeedback(action)?.data.let(csiFormApiModelMapper::map)
    }
}

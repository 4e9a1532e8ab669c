/*
 * Turns the remote trust-gigabytes replies into domain models. Each method calls the data source,
 * takes the payload out of its DataApiModel wrapper, and hands that payload to a mapper even when
 * it is null.
 */
package kz.zalvafen.trustgigabytes.impl.data.repository

import kz.zalvafen.mfs.common.data.mapper.success.SuccessDataApiModelMapper
import kz.zalvafen.mfs.common.domain.model.success.SuccessData
import kz.zalvafen.trustgigabytes.impl.data.mapper.TrustGigabytesResponseApiModelMapper
import kz.zalvafen.trustgigabytes.impl.data.model.ConfirmTrustGigabytesRequestApiModel
import kz.zalvafen.trustgigabytes.impl.data.source.remote.TrustGigabytesDataSource
import kz.zalvafen.trustgigabytes.impl.domain.model.TrustGigabytesResponse
import kz.zalvafen.trustgigabytes.impl.domain.repository.TrustGigabytesRepository

internal class DefaultTrustGigabytesRepository(
    private val dataSource: TrustGigabytesDataSource,
    private val trustGigabytesResponseApiModelMapper: TrustGigabytesResponseApiModelMapper,
    private val successDataApiModelMapper: SuccessDataApiModelMapper,
) : TrustGigabytesRepository {

    /**
     * The safe call yields null when the data source returns null. The let still passes that null
     * to the mapper, so the mapper decides what a missing reply or missing data becomes, and here
     * the result may be null.
     */
    override suspend fun getTrustGigabytes(): TrustGigabytesResponse? =
        dataSource.getTrustGigabytes()
            ?.data
            .let(trustGigabytesResponseApiModelMapper::map)

    /**
     * Wraps serviceId in the request body before posting. As above, a null reply or null data
     * reaches the mapper, which must still return a non-null SuccessData.
     */
    override suspend fun confirmTrustGigabytes(serviceId: Int): SuccessData =
        dataSource.confirmTrustGigabytes(ConfirmTrustGigabytesRequestApiModel(serviceId = serviceId))
            ?.data
            .let(successDataApiModelMapper::map)
}

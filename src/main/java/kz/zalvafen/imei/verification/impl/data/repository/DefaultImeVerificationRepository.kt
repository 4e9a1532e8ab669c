/*
 * Implements the domain repository by fetching the verification info through the Retrofit service
 * and mapping it to the domain model. Each call makes a fresh request, with nothing cached.
 */
package kz.zalvafen.imei.verification.impl.data.repository

import kz.zalvafen.imei.verification.impl.data.mapper.ImeiVerificationApiModelMapper
import kz.zalvafen.imei.verification.impl.data.source.remote.ImeiVerificationNetworkDataSource
import kz.zalvafen.imei.verification.impl.domain.model.ImeiVerification
import kz.zalvafen.imei.verification.impl.domain.repository.ImeiVerificationRepository

class DefaultImeVerificationRepository(
    private val imeiVerificationApiModelMapper: ImeiVerificationApiModelMapper,
    private val imeiVerificationNetworkDataSource: ImeiVerificationNetworkDataSource
) : ImeiVerificationRepository {

    /**
     * Network and HTTP errors thrown by the data source propagate to the caller; the mapper runs
     * only after a successful response.
     */
    override suspend fun getData(): ImeiVerification {
        return imeiVerificationApiModelMapper.map(
            imeiVerificationNetworkDataSource.getData()
        )
    }
}

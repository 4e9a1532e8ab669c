/*
 * Loads the recipient's shared resources by switching to the injected IO dispatcher, reading the
 * stored msisdn, requesting sharing data for it from the network source and mapping the wrapped
 * response to the domain model.
 */
package kz.talrevia.sharing.impl.resources.data.repository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kz.talrevia.core.common.SharedPrefRepository
import kz.talrevia.sharing.api.resources.domain.model.RecipientResourcesInfo
import kz.talrevia.sharing.api.resources.domain.repository.ExternalSharingResourcesRepository
import kz.talrevia.sharing.impl.resources.data.mapper.RecipientResourcesInfoApiModelMapper
import kz.talrevia.sharing.impl.resources.data.source.SharingResourcesNetworkDataSource

class DefaultSharingResourcesRepository(
    private val sharingRecipientNetworkDataSource: SharingResourcesNetworkDataSource,
    private val sharedPrefRepository: SharedPrefRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val recipientResourcesInfoApiModelMapper: RecipientResourcesInfoApiModelMapper,
) : ExternalSharingResourcesRepository {

    /**
     * Errors from the network call or the mapper are not caught here, so they reach the caller.
     */
    override suspend fun getRecipientResources(): RecipientResourcesInfo =
        withContext(ioDispatcher) {
            // A missing msisdn is sent as an empty string instead of skipping the request.
            val msisdn = sharedPrefRepository.msisdnNumber.orEmpty()
            val response = sharingRecipientNetworkDataSource.getRecipientResources(msisdn)
            recipientResourcesInfoApiModelMapper.map(response)
        }

}

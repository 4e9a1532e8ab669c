/*
 * Fetches transfer conditions from the network data source and turns the response into the domain
 * model with the injected mapper.
 */
package kz.talrevia.resource.transfer.impl.data.repository.conditions

import kz.talrevia.resource.transfer.impl.data.mapper.conditions.ResourceTransferConditionsApiModelMapper
import kz.talrevia.resource.transfer.impl.data.source.remote.ResourceTransferNetworkDataSource
import kz.talrevia.resource.transfer.impl.domain.model.conditions.ResourceTransferConditions
import kz.talrevia.resource.transfer.impl.domain.repository.conditions.ResourceTransferConditionsRepository

class DefaultResourceTransferConditionsRepository(
    private val resourceTransferNetworkDataSource: ResourceTransferNetworkDataSource,
    private val resourceTransferConditionsApiModelMapper: ResourceTransferConditionsApiModelMapper
) : ResourceTransferConditionsRepository {

    override suspend fun getConditions(): ResourceTransferConditions {
        // There is no error handling here, so anything thrown by the data source or the mapper
        // reaches the caller of getConditions as it is.
        return resourceTransferNetworkDataSource.getConditions()
            .let(resourceTransferConditionsApiModelMapper::map)
    }

}

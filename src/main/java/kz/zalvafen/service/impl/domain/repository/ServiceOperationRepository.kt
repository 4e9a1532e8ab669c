/*
 * Declares a single suspending request that applies an operation of a given type to a service and
 * returns the resulting ServiceConnection.
 */
package kz.zalvafen.service.impl.domain.repository

import kz.zalvafen.service.api.domain.model.ServiceOperationType
import kz.zalvafen.service.impl.domain.model.ServiceConnection

interface ServiceOperationRepository {
    suspend fun requestServiceOperation(
        serviceId: String,
        operationType: ServiceOperationType,
    ): ServiceConnection
}

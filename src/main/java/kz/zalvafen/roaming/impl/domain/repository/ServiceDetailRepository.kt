/*
 * Declares suspending calls to load a service's details with related items as a list, and to post
 * a typed operation returning a ServicePlug.
 */
package kz.zalvafen.roaming.impl.domain.repository

import kz.zalvafen.roaming.impl.domain.model.RoamingDetailsItem
import kz.zalvafen.roaming.impl.domain.model.ServiceOperationType
import kz.zalvafen.roaming.impl.domain.model.ServicePlug

interface ServiceDetailRepository {
    suspend fun getServiceDetailAndRelated(serviceId: String): List<RoamingDetailsItem>
    suspend fun postServiceOperation(
        serviceId: String,
        operationType: ServiceOperationType
    ): ServicePlug
}

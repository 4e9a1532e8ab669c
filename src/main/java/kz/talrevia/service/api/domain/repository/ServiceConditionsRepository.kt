/*
 * Suspending lookup that returns a service's conditions, chosen by both its id and a status
 * string.
 */
package kz.talrevia.service.api.domain.repository

import kz.talrevia.service.api.domain.model.ServiceConditions

interface ServiceConditionsRepository {
    suspend fun getServiceConditionsByIdAndStatus(serviceId: String, status: String): ServiceConditions
}

/*
 * Suspending lookup that returns ServiceResourceDetails for one service, chosen by its id together
 * with status and type strings.
 */
package kz.talrevia.service.api.domain.repository

import kz.talrevia.service.api.domain.model.ServiceResourceDetails

interface ServiceResourceRepository {
    suspend fun getResourceDetailsByStatusAndType(
        serviceId: String,
        status: String,
        type: String
    ) : ServiceResourceDetails
}

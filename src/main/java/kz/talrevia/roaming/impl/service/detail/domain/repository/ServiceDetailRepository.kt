/*
 * Declares the domain contract for loading one service's details together with related services,
 * as a list.
 */
package kz.talrevia.roaming.impl.service.detail.domain.repository

import kz.talrevia.roaming.impl.service.detail.domain.models.Service

internal interface ServiceDetailRepository {
    suspend fun getServiceDetailAndRelated(serviceId: String): List<Service>

}

/*
 * Suspending contract that maps a service code string to its titled service list.
 */
package kz.zalvafen.fmc.service.impl.domain.repository

import kz.zalvafen.fmc.service.impl.domain.model.FwaServicesByCode

interface FwaServicesByCodeRepository {
    suspend fun getFwaServicesByCode(serviceCode: String): FwaServicesByCode
}

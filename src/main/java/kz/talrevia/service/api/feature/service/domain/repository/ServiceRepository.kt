/*
 * Suspending calls that connect, disconnect or reconnect a service by its id, each returning a
 * ServiceConnection that describes the outcome.
 */
package kz.talrevia.service.api.feature.service.domain.repository

import kz.talrevia.service.api.feature.service.domain.models.ServiceConnection

interface ServiceRepository {
    suspend fun plugService(serviceId: String): ServiceConnection
    suspend fun unplugService(serviceId: String): ServiceConnection
    suspend fun reconnectService(serviceId: String): ServiceConnection
}

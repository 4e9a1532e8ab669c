/*
 * Declares three suspending operations, plug, reconnect and unplug, each taking a service id and
 * returning the resulting ServiceConnection.
 */
package kz.talrevia.service.api.domain.repository

import kz.talrevia.service.api.domain.model.ServiceConnection

interface ServiceRepository {
    suspend fun plugService(serviceId: String): ServiceConnection
    suspend fun reconnectService(serviceId: String): ServiceConnection
    suspend fun unplugService(serviceId: String): ServiceConnection
}

/*
 * Declares suspending plug, unplug and reconnect calls, each taking a service id and returning a
 * ServiceConnection.
 */
package kz.zalvafen.roaming.impl.domain.repository

import kz.zalvafen.roaming.impl.domain.model.service.ServiceConnection

interface ServiceRepository {
    suspend fun plugService(serviceId: String): ServiceConnection
    suspend fun unplugService(serviceId: String): ServiceConnection
    suspend fun reconnectService(serviceId: String): ServiceConnection
}

/*
 * Declares a single suspending lookup that returns a ClientStatus for the given msisdn.
 */
package kz.zalvafen.auth.api.domain.repository

import kz.zalvafen.auth.api.domain.model.ClientStatus

interface LoginRepository {

    /**
     * Получение статуса клиента
     */
    suspend fun getClientStatus(msisdn: String): ClientStatus

}

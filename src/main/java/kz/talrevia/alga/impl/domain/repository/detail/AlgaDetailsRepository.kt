/*
 * Suspending access to the connection status, the connection data and the details; getDetails
 * takes a force flag that defaults to false.
 */
package kz.talrevia.alga.impl.domain.repository.detail

import kz.talrevia.alga.impl.domain.model.connection.AlgaConnection
import kz.talrevia.alga.impl.domain.model.detail.AlgaDetails

interface AlgaDetailsRepository {
    suspend fun isConnected(): Boolean
    suspend fun getConnection(): AlgaConnection
    suspend fun getDetails(force: Boolean = false): AlgaDetails
}

/*
 * Declares suspend operations to read, set and check the agreed status of an agreement identified
 * by a status code.
 */
package kz.zalvafen.agreements.api.domain.repository

import kz.zalvafen.agreements.api.domain.model.AgreedStatus
import kz.zalvafen.agreements.api.domain.model.StatusCode

interface AgreementsRepository {

    /**
     * Callers that omit force pass true.
     */
    suspend fun getAgreedStatus(
        statusCode: StatusCode,
        force: Boolean = true
    ): AgreedStatus

    suspend fun updateAgreedStatus(
        statusCode: StatusCode,
        agreedStatus: Boolean
    )

    suspend fun isAgreed(
        statusCode: StatusCode,
    ): Boolean
}

/*
 * Contract for loading the IMEI verification content as one suspending fetch.
 */
package kz.zalvafen.imei.verification.impl.domain.repository

import kz.zalvafen.imei.verification.impl.domain.model.ImeiVerification

interface ImeiVerificationRepository {

    suspend fun getData(): ImeiVerification
}

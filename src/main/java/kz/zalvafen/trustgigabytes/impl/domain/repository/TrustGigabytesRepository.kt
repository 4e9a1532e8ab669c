/*
 * Suspending contract for loading trust-gigabytes data, which may be absent, and confirming a
 * service by its integer id.
 */
package kz.zalvafen.trustgigabytes.impl.domain.repository

import kz.zalvafen.mfs.common.domain.model.success.SuccessData
import kz.zalvafen.trustgigabytes.impl.domain.model.TrustGigabytesResponse

internal interface TrustGigabytesRepository {

    suspend fun getTrustGigabytes(): TrustGigabytesResponse?

    suspend fun confirmTrustGigabytes(serviceId: Int): SuccessData

}

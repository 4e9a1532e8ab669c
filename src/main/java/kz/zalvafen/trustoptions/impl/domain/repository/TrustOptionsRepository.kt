/*
 * Declares the suspending source that supplies trust options content to the presentation layer.
 */
package kz.zalvafen.trustoptions.impl.domain.repository

import kz.zalvafen.trustoptions.impl.domain.model.TrustOptionsResponse

internal interface TrustOptionsRepository {
    suspend fun getTrustOptions(): TrustOptionsResponse
}

/*
 * Suspending fetch of safe details, taking no parameters.
 */
package kz.talrevia.tariff.impl.domain.repository

import kz.talrevia.tariff.impl.domain.model.SafeDetails

interface SafeRepository {
    suspend fun getSafeDetails(): SafeDetails
}

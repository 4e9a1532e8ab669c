/*
 * Declares a suspending lookup of available countries whose result comes wrapped in the core
 * Response type.
 */
package kz.talrevia.roaming.impl.country.domain.repository

import kz.talrevia.roaming.impl.country.domain.models.AvailableCountries
import kz.zalvafen.core.domain.Response

interface CountryRepository {
    suspend fun getAvailableCountries(): Response<AvailableCountries>
}

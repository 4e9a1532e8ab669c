/*
 * Declares suspending roaming data loads: all countries, pack countries for a country code, form
 * data per country, and instructions for a code.
 */
package kz.zalvafen.roaming.impl.domain.repository

import kz.zalvafen.roaming.api.domain.model.instructions.RoamingInstructions
import kz.zalvafen.roaming.impl.domain.model.AvailableCountries
import kz.zalvafen.roaming.impl.domain.model.RoamingForm

interface RoamingRepository {
    suspend fun getRoamingCountries(): AvailableCountries
    suspend fun getRoamingPacksAvailableCountries(countryCode: String): AvailableCountries
    suspend fun getRoamingFormData(countryCode: String): RoamingForm
    /**
     * The nullable result means callers must handle a code with no instructions.
     */
    suspend fun getRoamingInstructions(code: String): RoamingInstructions?
}

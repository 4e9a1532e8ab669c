/*
 * Defines the one-off effect that opens roaming and carries an optional chosen country.
 */
package kz.talrevia.roaming.impl.country.presentation

import kz.talrevia.roaming.impl.country.domain.models.Country

sealed interface CountryChooseEffect {
    class OpenRoaming(
        val item: Country?,
    ) : CountryChooseEffect
}

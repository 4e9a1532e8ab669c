/*
 * Lists one-off screen effects, a country choice that may be null and closing; both are
 * DebounceEffect instances.
 */
package kz.zalvafen.roaming.impl.presentation.screen.country

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.roaming.api.domain.model.Country

sealed interface CountryChooseEffect : DebounceEffect {

    class OnCountrySelected(
        val item: Country?,
    ) : CountryChooseEffect

    data object Close : CountryChooseEffect

}

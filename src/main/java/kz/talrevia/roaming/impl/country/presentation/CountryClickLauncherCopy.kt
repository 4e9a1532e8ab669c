/*
 * Adapts a per-country callback to the controller: each invoke starts a coroutine in the held
 * scope that dispatches a country-selected action for the given country.
 */
package kz.talrevia.roaming.impl.country.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kz.talrevia.core.ui.compose.mvi.UiDController
import kz.talrevia.roaming.impl.country.domain.models.Country

internal class CountryClickLauncherCopy(
    private val coroutineScope: CoroutineScope,
    private val controller: UiDController<CountryChooseAction, CountryChooseState, CountryChooseEffect, CountryChooseReducer>) : Function1<Country, Unit>
{
    override fun invoke(country: Country)
    {
        // invoke returns at once, and each call gets its own coroutine.
        coroutineScope.launch {
            controller.action(CountryChooseAction.OnCountrySelected(country))
        }
    }
}

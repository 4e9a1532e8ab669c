/*
 * Turns a country tap into a coroutine: each call launches a new SelectCountryCoroutine in the
 * given scope, so the controller gets the action after the click handler returns.
 */
package kz.talrevia.roaming.impl.country.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kz.talrevia.core.ui.compose.mvi.UiDController
import kz.talrevia.roaming.impl.country.domain.models.Country

internal class SelectCountryHandler(
    private val coroutineScope: CoroutineScope,
    private val controller: UiDController<CountryChooseAction, CountryChooseState, CountryChooseEffect, CountryChooseReducer>
) : (Country) -> Unit {

    override fun invoke(country: Country) {
        coroutineScope.launch(
            block = SelectCountryCoroutine(controller = controller, country = country)
        )
    }
}

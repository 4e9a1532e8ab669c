/*
 * Coroutine body that sends a single OnCountrySelected action, carrying the chosen country, to the
 * screen controller.
 */
package kz.talrevia.roaming.impl.country.presentation

import kotlinx.coroutines.CoroutineScope
import kz.talrevia.core.ui.compose.mvi.UiDController
import kz.talrevia.roaming.impl.country.domain.models.Country

internal class SelectCountryCoroutine(
    private val controller: UiDController<CountryChooseAction, CountryChooseState, CountryChooseEffect, CountryChooseReducer>,
    private val country: Country
) : suspend CoroutineScope.() -> Unit {

    /**
     * Runs in whichever scope launched it, and sending the action is its only step.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        controller.action(CountryChooseAction.OnCountrySelected(country))
    }
}

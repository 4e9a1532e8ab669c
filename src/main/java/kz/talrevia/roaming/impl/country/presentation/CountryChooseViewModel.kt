/*
 * Runs the country-choose screen by handing its action, state and effect flow to
 * DefaultUiDController, which receives the effect handler, a default CountryChooseState and a
 * handler for each action type. Building the view model dispatches OnLoadInit, and analytics
 * clicks go straight to RoamingAnalytics.
 */
package kz.talrevia.roaming.impl.country.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.talrevia.core.ui.compose.mvi.DefaultUiDController
import kz.talrevia.core.ui.compose.mvi.UiDController
import kz.talrevia.roaming.impl.common.analytics.RoamingAnalytics
import kotlinx.coroutines.launch

class CountryChooseViewModel(
    effectHandler: CountryChooseEffectHandler,
    private val getCountryActionHandler: GetCountryActionHandler,
    private val roamingAnalytics: RoamingAnalytics,
) : ViewModel(),
    UiDController<CountryChooseAction, CountryChooseState, CountryChooseEffect, CountryChooseReducer>
    by DefaultUiDController(
        effectHandler = effectHandler,
        initialState = CountryChooseState(),
        actionToAction = setOf(
            CountryChooseAction.OnLoadInit::class to getCountryActionHandler,
            CountryChooseAction.OnCountrySelected::class to CountrySelectedActionHandler(),
            CountryChooseAction.OnSearchTextChanged::class to CountrySearchActionHandler()
        )
    ) {
    init {
        viewModelScope.launch {
            // The init block runs once per instance, so the country load is requested once, when
            // the view model is created.
            action(CountryChooseAction.OnLoadInit)
        }
    }

    fun onAnalyticsCountryChooseClick(countryName: String){
        roamingAnalytics.onCountryChooseScreenClick(countryName)
    }
}

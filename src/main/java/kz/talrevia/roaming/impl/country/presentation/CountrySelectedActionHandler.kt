/*
 * Handles a country pick by sending an OpenRoaming effect with the chosen item. The flow emits no
 * reducer, so the state does not change.
 */
package kz.talrevia.roaming.impl.country.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kz.talrevia.core.ui.compose.mvi.ActionHandler

class CountrySelectedActionHandler : ActionHandler<
        /*  Action*/    CountryChooseAction.OnCountrySelected,
        /*   State*/    CountryChooseState,
        /*  Effect*/    CountryChooseEffect,
        /* Reducer*/    CountryChooseReducer
        > {

    override fun handle(
        action: CountryChooseAction.OnCountrySelected,
        state: CountryChooseState,
        effect: suspend (CountryChooseEffect) -> Unit
    ): Flow<CountryChooseReducer> = flow {
        // The effect runs only while the returned flow is collected, because it sits inside the
        // flow builder.
        effect(
            CountryChooseEffect.OpenRoaming(action.item)
        )
    }
}

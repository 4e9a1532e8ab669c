/*
 * Turns each search-text change into one OnSearchTextChanged reducer that carries the new text. It
 * ignores the current state and sends no effects.
 */
package kz.talrevia.roaming.impl.country.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kz.talrevia.core.ui.compose.mvi.ActionHandler

class CountrySearchActionHandler : ActionHandler<
        /*  Action*/    CountryChooseAction.OnSearchTextChanged,
        /*   State*/    CountryChooseState,
        /*  Effect*/    CountryChooseEffect,
        /* Reducer*/    CountryChooseReducer
        > {

    override fun handle(
        action: CountryChooseAction.OnSearchTextChanged,
        state: CountryChooseState,
        effect: suspend (CountryChooseEffect) -> Unit
    ): Flow<CountryChooseReducer> = flow {
        // One reducer per action means every text change reaches the state, including an empty
        // string.
        emit(
            CountryChooseReducer.OnSearchTextChanged(action.text)
        )
    }
}

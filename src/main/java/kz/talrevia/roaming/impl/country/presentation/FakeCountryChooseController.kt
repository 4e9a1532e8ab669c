/*
 * A stub controller with inert streams, so the screen can be composed without real logic behind
 * it.
 */
package kz.talrevia.roaming.impl.country.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kz.talrevia.core.ui.compose.mvi.UiDController

// MARK -- Preview -- FakeController
internal class FakeCountryChooseController : UiDController<CountryChooseAction, CountryChooseState, CountryChooseEffect, CountryChooseReducer>
{
    /**
     * Nothing writes to this, so it always holds the default CountryChooseState.
     */
    override val state: StateFlow<CountryChooseState> = MutableStateFlow(CountryChooseState())

    override val effect: Flow<CountryChooseEffect> = MutableSharedFlow()

    /**
     * Drops every action, so input never changes the state.
     */
    override suspend fun action(action: CountryChooseAction)
    {

    }
}

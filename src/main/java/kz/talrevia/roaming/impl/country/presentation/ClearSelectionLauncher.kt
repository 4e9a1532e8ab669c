/*
 * Turns a no-argument callback into a controller dispatch: each call launches a coroutine that
 * sends a country-selected action built without an explicit country.
 */
package kz.talrevia.roaming.impl.country.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kz.talrevia.core.ui.compose.mvi.UiDController

internal class ClearSelectionLauncher(
    private val coroutineScope: CoroutineScope,
    private val controller: UiDController<CountryChooseAction, CountryChooseState, CountryChooseEffect, CountryChooseReducer>) : Function0<Unit>
{
    override fun invoke()
    {
        // The launch is needed because action is a suspend call and invoke is not, so invoke
        // returns before the action is handled.
        coroutineScope.launch {
            // Selection action with its default country argument
            controller.action(CountryChooseAction.OnCountrySelected())
        }
    }
}

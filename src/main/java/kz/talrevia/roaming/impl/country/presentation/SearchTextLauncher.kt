/*
 * Forwards each search-text change to the controller: every invoke launches a coroutine in the
 * given scope that sends a search-text-changed action with the text unchanged.
 */
package kz.talrevia.roaming.impl.country.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kz.talrevia.core.ui.compose.mvi.UiDController

internal class SearchTextLauncher(
    private val coroutineScope: CoroutineScope,
    private val controller: UiDController<CountryChooseAction, CountryChooseState, CountryChooseEffect, CountryChooseReducer>): Function1<String, Unit>
{
    override fun invoke(text: String)
    {
        coroutineScope.launch {
            controller.action(CountryChooseAction.OnSearchTextChanged(text))
        }
    }
}

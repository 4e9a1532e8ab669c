/*
 * Deprecated base ViewModel that implements ScreenController by delegating every member to a
 * DefaultScreenController built from the initial UI state.
 */
package kz.zalvafen.core.ui.viewmodel

import androidx.lifecycle.ViewModel
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController

@Deprecated("Use ReplyViewModel")
abstract class DefaultViewModel<Action : Any, UiState : Any, Effect : Any>(
    initialUiState: UiState,
) : ViewModel(), ScreenController<Action, UiState, Effect> by DefaultScreenController(
    initialState = initialUiState
)

/*
 * Base ViewModel that delegates all ScreenController members to a ReplyScreenController created
 * from the initial UI state.
 */
package kz.zalvafen.core.ui.viewmodel

import androidx.lifecycle.ViewModel
import kz.zalvafen.core.ui.compose.mvi.ReplyScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController

abstract class ReplyViewModel<Action : Any, UiState : Any, Effect : Any>(
    initialUiState: UiState,
) : ViewModel(), ScreenController<Action, UiState, Effect> by ReplyScreenController(
    initialUiState = initialUiState
)

package kz.zalvafen.core.ui.viewmodel

import androidx.lifecycle.ViewModel
import kz.zalvafen.core.ui.compose.mvi.ChannelScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController

/**
 * A view model whose effects go through a channel: an effect sent while the screen is not
 * collecting waits and is delivered once, to the next collector.
 */
abstract class ChannelViewModel<Action : Any, UiState : Any, Effect : Any>(
    initialUiState: UiState,
) : ViewModel(), ScreenController<Action, UiState, Effect> by ChannelScreenController(
    initialState = initialUiState
)

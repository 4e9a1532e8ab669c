package kz.zalvafen.core.ui.compose.mvi

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * Keeps the state in a StateFlow and holds every effect until a collector takes it, so effects
 * emitted while the screen is not collecting are replayed to it when it comes back, each exactly
 * once. Emitting never suspends: the queue has no limit.
 */
class ReplyScreenController<Action, UiState, Effect>(
    initialUiState: UiState,
) : ScreenController<Action, UiState, Effect> {

    private val _uiState = MutableStateFlow(initialUiState)
    override val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    private val effectChannel = Channel<Effect>(Channel.UNLIMITED)
    override val effect: Flow<Effect> = effectChannel.receiveAsFlow()

    override fun setState(state: UiState) {
        _uiState.value = state
    }

    override fun setState(reducer: UiState.() -> UiState) {
        _uiState.update { it.reducer() }
    }

    override suspend fun setEffect(effect: Effect) {
        effectChannel.send(effect)
    }

    override suspend fun setEffect(builder: () -> Effect) {
        effectChannel.send(builder())
    }
}

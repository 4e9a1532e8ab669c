package kz.zalvafen.core.ui.compose.mvi

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * Keeps the state in a StateFlow and passes effects through a buffered channel: an effect emitted
 * while the screen does not collect (in the background, during a configuration change) waits in
 * the channel and is delivered once, to the next collector.
 */
class ChannelScreenController<Action, UiState, Effect>(
    initialState: UiState,
) : ScreenController<Action, UiState, Effect> {

    private val _uiState = MutableStateFlow(initialState)
    override val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    private val effectChannel = Channel<Effect>(Channel.BUFFERED)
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

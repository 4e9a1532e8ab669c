package kz.zalvafen.core.ui.compose.mvi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Keeps the state in a StateFlow and passes effects through a SharedFlow without replay: an
 * effect reaches only the collectors that are collecting when it is emitted.
 */
class DefaultScreenController<Action, UiState, Effect>(
    initialState: UiState,
) : ScreenController<Action, UiState, Effect> {

    private val _uiState = MutableStateFlow(initialState)
    override val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    private val _effect = MutableSharedFlow<Effect>()
    override val effect: Flow<Effect> = _effect.asSharedFlow()

    override fun setState(state: UiState) {
        _uiState.value = state
    }

    override fun setState(reducer: UiState.() -> UiState) {
        _uiState.update { it.reducer() }
    }

    override suspend fun setEffect(effect: Effect) {
        _effect.emit(effect)
    }

    override suspend fun setEffect(builder: () -> Effect) {
        _effect.emit(builder())
    }
}

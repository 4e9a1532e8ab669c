package kz.zalvafen.core.ui.compose.mvi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The contract between a screen and its logic: the screen sends [Action]s, renders [uiState] and
 * carries out the one-off [Effect]s (navigation, snackbars) that come through [effect].
 * A view model implements it by delegating to one of the controllers (DefaultScreenController,
 * ChannelScreenController, ReplyScreenController) and overrides [action].
 */
interface ScreenController<Action, UiState, Effect> {

    val uiState: StateFlow<UiState>

    val effect: Flow<Effect>

    /**
     * Handles an action of the screen. Does nothing unless overridden.
     */
    fun action(action: Action) = Unit

    fun setState(state: UiState)

    /**
     * Replaces the state with the result of [reducer] applied to the current one.
     */
    fun setState(reducer: UiState.() -> UiState)

    suspend fun setEffect(effect: Effect)

    /**
     * Emits the effect that [builder] makes.
     */
    suspend fun setEffect(builder: () -> Effect)
}

package kz.talrevia.core.ui.compose.mvi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * A screen's controller whose state changes only through reducers of type [R].
 */
interface UiDController<Action, State, Effect, R : Reducer<State>> {
    val state: StateFlow<State>
    val effect: Flow<Effect>

    suspend fun action(action: Action)
}

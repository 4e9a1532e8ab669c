package kz.talrevia.core.ui.compose.mvi

import kotlinx.coroutines.flow.Flow

/**
 * Handles one kind of action: given the action and the state at the time it arrived, emits the
 * reducers to apply to the state, in order, and sends effects through [effect].
 */
interface ActionHandler<in Action, State, Effect, R : Reducer<State>> {
    fun handle(
        action: Action,
        state: State,
        effect: suspend (Effect) -> Unit,
    ): Flow<R>
}

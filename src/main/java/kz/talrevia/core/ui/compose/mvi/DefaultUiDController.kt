package kz.talrevia.core.ui.compose.mvi

import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Routes each action to the handler registered for its class in [actionToAction], applies the
 * reducers that the handler emits to the state one by one, and passes the effects it sends to
 * [effectHandler]. An action whose class has no handler is ignored.
 */
class DefaultUiDController<Action : Any, State, Effect, R : Reducer<State>>(
    private val effectHandler: EffectHandler<Effect>,
    initialState: State,
    actionToAction: Set<Pair<KClass<out Action>, ActionHandler<*, State, Effect, R>>>,
) : UiDController<Action, State, Effect, R> {

    private val handlers: Map<KClass<out Action>, ActionHandler<*, State, Effect, R>> = actionToAction.toMap()

    private val mutableState = MutableStateFlow(initialState)

    override val state: StateFlow<State> = mutableState.asStateFlow()

    override val effect: Flow<Effect> = effectHandler.effects

    override suspend fun action(action: Action) {
        @Suppress("UNCHECKED_CAST")
        val handler = handlers[action::class] as? ActionHandler<Action, State, Effect, R> ?: return
        handler.handle(action, mutableState.value) { effect -> effectHandler.handleEffect(effect) }
            .collect { reducer -> mutableState.update { reducer.reduce(it) } }
    }
}

package kz.talrevia.core.ui.compose.mvi

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Decides which effects reach the screen: [handleEffect] gets every effect that the action handlers
 * send and emits those meant for the screen to [effects].
 */
abstract class EffectHandler<Effect> {

    val effects: MutableSharedFlow<Effect> = MutableSharedFlow()

    abstract suspend fun handleEffect(effect: Effect)
}

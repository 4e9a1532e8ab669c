/*
 * States a countdown emits: remaining milliseconds per tick, then finish.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.utils

sealed interface CountDownTimerState {
    data class OnTick(val millisecond: Long) : CountDownTimerState
    data object OnFinish : CountDownTimerState
}

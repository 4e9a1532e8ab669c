/*
 * States the timer emits: the time left on each tick, then finish.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.utils

sealed interface CountDownTimerState {

    data class OnTick(val millisecond: Long) : CountDownTimerState

    object OnFinish : CountDownTimerState
}

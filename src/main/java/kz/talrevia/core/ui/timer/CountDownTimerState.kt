/*
 * Lists the states a countdown emits: the remaining milliseconds on each tick, then finish.
 */
package kz.talrevia.core.ui.timer

sealed interface CountDownTimerState {

    data class OnTick(
        val millisecond: Long
    ) : CountDownTimerState

    object OnFinish : CountDownTimerState
}

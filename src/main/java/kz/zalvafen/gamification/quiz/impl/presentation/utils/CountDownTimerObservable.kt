/*
 * Wraps an Android CountDownTimer and republishes its tick and finish callbacks as
 * CountDownTimerState values on a shared flow. Callers collect observeState() and call start().
 * cancel() stops further ticks but emits no state.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.utils

import android.os.CountDownTimer
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

internal class CountDownTimerObservable(
    private val millisInFuture: Long,
    private val countDownInterval: Long,
) {
    /**
     * Replay of one gives a new collector the latest state at once. DROP_OLDEST means tryEmit
     * never fails for lack of room.
     */
    private val stateFlow = MutableSharedFlow<CountDownTimerState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    private val timer = object : CountDownTimer(
        millisInFuture,
        countDownInterval,
    ) {
        // millisecond is the time left until the timer finishes.
        override fun onTick(millisecond: Long) {
            stateFlow.tryEmit(CountDownTimerState.OnTick(millisecond))
        }

        override fun onFinish() {
            stateFlow.tryEmit(CountDownTimerState.OnFinish)
        }
    }

    fun start() {
        timer.start()
    }

    fun cancel() {
        timer.cancel()
    }

    fun observeState(): Flow<CountDownTimerState> {
        return stateFlow
    }
}

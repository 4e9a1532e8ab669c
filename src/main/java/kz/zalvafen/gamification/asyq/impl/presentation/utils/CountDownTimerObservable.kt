/*
 * Turns an Android CountDownTimer's ticks and finish into a Flow of CountDownTimerState: start and
 * cancel drive the timer, and each callback writes into the shared stream that observeState
 * returns.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.utils

import android.os.CountDownTimer
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class CountDownTimerObservable(millisInFuture: Long, countDownInterval: Long) {
    /**
     * Replay of one lets a late collector get the latest state, and dropping the oldest keeps
     * tryEmit from failing.
     */
    private val stateFlow = MutableSharedFlow<CountDownTimerState>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val timer = object : CountDownTimer(millisInFuture, countDownInterval) {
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

    fun observeState(): Flow<CountDownTimerState> = stateFlow
}

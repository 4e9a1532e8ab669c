/*
 * Wraps an Android CountDownTimer and republishes its ticks and its finish as CountDownTimerState
 * values on a shared flow. Callers collect observeState and call start; cancel stops the timer's
 * callbacks.
 */
package kz.talrevia.core.ui.timer

import android.os.CountDownTimer
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class CountDownTimerObservable(
    private val millisInFuture: Long,
    private val countDownInterval: Long
) {

    /**
     * With replay 1 and DROP_OLDEST, tryEmit always succeeds, and a late collector first gets the
     * latest state, for example OnTick(3000).
     */
    private val stateFlow = MutableSharedFlow<CountDownTimerState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    private val timer = object : CountDownTimer(millisInFuture, countDownInterval) {
        // The run {} call discards the Boolean from tryEmit, so the override returns Unit.
        override fun onTick(millisecond: Long) =
            stateFlow.tryEmit(CountDownTimerState.OnTick(millisecond))
                .run {}

        override fun onFinish() =
            stateFlow.tryEmit(CountDownTimerState.OnFinish)
                .run {}
    }

    fun start() {
        timer.start()
    }

    fun cancel() = timer.cancel()

    fun observeState(): Flow<CountDownTimerState> = stateFlow
}

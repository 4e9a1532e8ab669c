/*
 * Calls onTimeout after 15 minutes without user interaction, and time spent stopped counts toward
 * that limit. onStart schedules whatever remains of the window, or fires at once if it has already
 * run out. onUserInteraction resets the window, and onStop cancels the pending job but keeps the
 * last interaction time.
 */
package kz.zalvafen.auth.api.presentation.screen.timeout

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InteractionTimeoutObserver(private val onTimeout: () -> Unit) : DefaultLifecycleObserver {

    private var timeoutJob: Job? = null
    /**
     * Set at construction, so the first window is measured from creation.
     */
    private var lastInteractionMs = System.currentTimeMillis()

    override fun onStart(owner: LifecycleOwner) {
        // Elapsed time since the last interaction; for example, 10 minutes gives 600000, so the
        // job waits the remaining 300000 ms.
        val delayMs = System.currentTimeMillis() - lastInteractionMs
        // Таймаут бездействия — 15 минут
        if (delayMs >= 900_000L) {
            owner.lifecycleScope.launch {
                onTimeout()
            }
        } else {
            startTimeoutHandler(owner, 900_000L - delayMs)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        stopTimeoutHandler()
    }

    fun onUserInteraction(owner: LifecycleOwner) {
        lastInteractionMs = System.currentTimeMillis()
        startTimeoutHandler(owner, 900_000L)
    }

    private fun startTimeoutHandler(owner: LifecycleOwner, delayMillis: Long) {
        // Cancelling first keeps at most one timeout pending.
        timeoutJob?.cancel()
        timeoutJob = owner.lifecycleScope.launch {
            delay(delayMillis)
            onTimeout()
        }
    }

    private fun stopTimeoutHandler() {
        timeoutJob?.cancel()
        timeoutJob = null
    }
}

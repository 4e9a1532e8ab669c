/*
 * Keeps one process-wide inactivity timer. onInteraction records the time and reschedules
 * timeoutCallback, which sends the registered activity to the login screen and clears the
 * reference. If setCoreAuthorizedActivity has not been called, a fired timeout does nothing.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.base

import android.os.Handler
import com.belrevo.core_application.data.constants.CoreVariables
import com.belrevo.core_application.presentation.ui.activities.CoreAuthorizedActivity
import com.belrevo.core_application.utils.extensions.showActivityAndClearBackStack

object InteractionTimeHandler {
    private var coreAuthorizedActivity: CoreAuthorizedActivity? = null

    /**
     * The no-argument Handler binds to the looper of the thread that first touches this object,
     * and it throws on a thread without a looper.
     */
    private var handler = Handler()

    var lastInteractionMs = System.currentTimeMillis()

    var timeoutCallback =
        Runnable {
            coreAuthorizedActivity?.showActivityAndClearBackStack(CoreVariables.LOGIN_ACTIVITY)
            // Clearing the reference makes any later firing a no-op and releases the activity.
            coreAuthorizedActivity = null
        }

    fun setCoreAuthorizedActivity(coreAuthorizedActivity: CoreAuthorizedActivity) {
        this.coreAuthorizedActivity = coreAuthorizedActivity
    }

    fun stopHandler() {
        handler.removeCallbacks(timeoutCallback)
    }

    fun startHandler() {
        // Inactivity timeout of 15 minutes
        handler.postDelayed(timeoutCallback, 900000L)
    }

    fun onInteraction() {
        lastInteractionMs = System.currentTimeMillis()
        // removeCallbacks drops every queued copy of the runnable, so at most one delayed timeout
        // stays pending.
        stopHandler()
        startHandler()
    }

    fun callTimeoutEventNow() {
        // Runs the callback on the next loop pass. A delayed copy stays queued, but after the
        // first run it finds no activity.
        handler.post(timeoutCallback)
    }
}

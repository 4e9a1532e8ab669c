package kz.talrevia.core.common.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Process-wide lock flag that can be set until cleared or for a time; a timed lock clears itself
 * later on the main thread.
 */
object LauncherAliasLocker {
    private val locked = AtomicBoolean(false)
    private val handler = Handler(Looper.getMainLooper())

    // Default lock time in milliseconds
    private const val DEFAULT_TIME = 4000L

    val isLocked: Boolean
        get() = locked.get()

    val isUnlocked: Boolean
        get() = !isLocked

    fun lock() {
        locked.set(true)
    }

    fun lockForTime(time: Long = DEFAULT_TIME) {
        lock()
        // Posted unlocks are never cancelled, so a lock() made within the delay is still cleared
        // when it fires.
        handler.postDelayed(
            {
                unlock()
            },
            time,
        )
    }

    fun unlock() {
        locked.set(false)
    }
}

package kz.talrevia.core.common.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * True while at least one of the app's activities is started, that is, visible to the user.
 */
fun isApplicationOnForeground(): Boolean =
    ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

/*
 * Navigation wrappers that call navigate only when a precondition on the current destination
 * holds, and otherwise do nothing.
 */
package kz.talrevia.core.ui.utils.ext

import android.os.Bundle
import androidx.navigation.NavController

/**
 * navigate throws if the current destination has no such action. Checking first turns a repeated
 * or stale tap into a no-op.
 */
fun NavController.safeNavigate(actionId: Int) {
    if (currentDestination?.getAction(actionId) != null) {
        navigate(actionId)
    }
}

fun NavController.safeNavigate(
    currentDestinationId: Int,
    actionId: Int,
    args: Bundle? = null
) {
    // Only the destination id is compared. The action is not checked, and a null current
    // destination skips navigation.
    currentDestination?.takeIf {
        currentDestinationId == it.id
    }?.let {
        navigate(actionId, args)
    }
}

package kz.zalvafen.core.ui.extension

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/**
 * Key under which a navigation result is passed when the caller names none.
 */
private const val DEFAULT_NAVIGATION_RESULT_KEY = "navigation_result_key"

/**
 * Navigates by [directions] only when the current destination has their action, so a second tap
 * that comes after the first navigation has started does not crash.
 */
fun NavController.safeNavigate(directions: NavDirections) {
    if (currentDestination?.getAction(directions.actionId) != null) {
        navigate(directions)
    }
}

/**
 * Navigates by the action [resId] only when the current destination has it.
 */
fun NavController.safeNavigate(@IdRes resId: Int) {
    if (currentDestination?.getAction(resId) != null) {
        navigate(resId)
    }
}

/**
 * Passes [result] to the screen below this one in the back stack, under [key].
 */
fun <T> Fragment.postNavigationResult(result: T, key: String = DEFAULT_NAVIGATION_RESULT_KEY) {
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, result)
}

/**
 * Passes [result] to the screen below the current one in this controller's back stack, under [key].
 */
fun <T> NavController.postNavigationResult(result: T, key: String = DEFAULT_NAVIGATION_RESULT_KEY) {
    previousBackStackEntry?.savedStateHandle?.set(key, result)
}

/**
 * Delivers to [onResult] each result that a screen above posts to this one under [key], while
 * this fragment's view exists. A delivered result is removed, so it comes only once.
 */
fun Fragment.observeNavigationResult(
    key: String = DEFAULT_NAVIGATION_RESULT_KEY,
    onResult: (Any?) -> Unit,
) {
    val entry = findNavController().currentBackStackEntry ?: return
    fun observeEntry() {
        entry.savedStateHandle.getLiveData<Any?>(key).observe(viewLifecycleOwner) { result ->
            entry.savedStateHandle.remove<Any?>(key)
            observeEntry()
            onResult(result)
        }
    }
    observeEntry()
}

/**
 * Removes the result stored for this screen under [key], so it is not delivered again.
 */
fun Fragment.removeCurrentNavigationResult(key: String = DEFAULT_NAVIGATION_RESULT_KEY) {
    findNavController().currentBackStackEntry?.savedStateHandle?.remove<Any>(key)
}

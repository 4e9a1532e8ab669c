package kz.talrevia.core.ui.utils.ext

import androidx.fragment.app.Fragment
import kz.zalvafen.core.ui.extension.observeNavigationResult as coreObserveNavigationResult
import kz.zalvafen.core.ui.extension.removeCurrentNavigationResult

/**
 * Delivers to [onResult] each result that a screen above posts to this one, under [key] or, without
 * it, under the core's default key. A result is delivered once. The result is cast to [T] unchecked,
 * so [T] must be the type that the screen above posts (or Any).
 */
fun <T> Fragment.observeNavigationResult(key: String? = null, onResult: (T) -> Unit) {
    @Suppress("UNCHECKED_CAST")
    val deliver: (Any?) -> Unit = { result -> onResult(result as T) }
    if (key == null) {
        coreObserveNavigationResult(onResult = deliver)
    } else {
        coreObserveNavigationResult(key = key, onResult = deliver)
    }
}

/**
 * Removes the result stored for this screen under [key], so it is not delivered again.
 */
fun Fragment.removeСurrentNavigationResult(key: String) {
    removeCurrentNavigationResult(key)
}

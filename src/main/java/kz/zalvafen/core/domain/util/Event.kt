package kz.zalvafen.core.domain.util

/**
 * A value that is handed out once: the first get() returns the content, later calls return null.
 * Used with LiveData so that a value observed again (after a configuration change, say) is not
 * handled twice.
 */
class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun get(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
}

/*
 * Helpers that run a block and swallow any Throwable; one returns null instead of a result.
 */
package kz.zalvafen.core.domain.util.ext

inline fun tryToCall(block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        // ignore throw
    }
}

inline fun <T> tryToGetOrNull(block: () -> T): T? {
    return try {
        block()
    } catch (e: Throwable) {
        return null
    }
}

/*
 * Outcome passed to analytics: each variant supplies a fixed code string, and errors also carry
 * their throwable.
 */
package kz.zalvafen.obm.offer.impl.presentation.analytics

sealed interface Response {
    val code: String

    data object Success : Response {
        override val code: String = "success"
    }

    class Error(val error: Throwable) : Response {
        override val code: String = "error"
    }
}

/*
 * Contract for sending a logout event; implementations decide how it is delivered.
 */
package kz.zalvafen.core.domain.dispatchers

interface LogoutEventDispatcher {
    fun dispatchLogout()
}

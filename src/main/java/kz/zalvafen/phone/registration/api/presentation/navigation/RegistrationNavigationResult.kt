/*
 * Wraps a single flag telling the receiver whether it should close.
 */
package kz.zalvafen.phone.registration.api.presentation.navigation

data class RegistrationNavigationResult(val shouldClose: Boolean)

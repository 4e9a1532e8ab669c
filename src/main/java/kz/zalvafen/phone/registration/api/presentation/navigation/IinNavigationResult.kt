/*
 * Wraps one IIN string so it can be passed back as a navigation result.
 */
package kz.zalvafen.phone.registration.api.presentation.navigation

data class IinNavigationResult(val iin: String)

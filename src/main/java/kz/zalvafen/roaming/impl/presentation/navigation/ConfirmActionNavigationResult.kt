/*
 * Holds the action string that one screen hands back to another as a navigation result.
 */
package kz.zalvafen.roaming.impl.presentation.navigation

data class ConfirmActionNavigationResult(
    val action: String,
)

/*
 * Lists the events sent to the justification view model's action, including an untyped result
 * relayed from navigation.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.justification

internal sealed interface JustificationAction {

  data object OnJustificationSelectClicked: JustificationAction

  data object OnJustificationSelected: JustificationAction

  data object OnBackPressed: JustificationAction

  class OnInterceptionNavigationResult(val result: Any): JustificationAction
}

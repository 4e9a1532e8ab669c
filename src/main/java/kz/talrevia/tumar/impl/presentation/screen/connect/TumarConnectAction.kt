/*
 * Enumerates the connect screen's actions: three button or back events, plus a navigation result
 * carried untyped as Any.
 */
package kz.talrevia.tumar.impl.presentation.screen.connect

internal sealed interface TumarConnectAction {
  public data object OnButtonClicked : TumarConnectAction

  public data object OnRefreshClicked : TumarConnectAction

  public data object OnBackPressed : TumarConnectAction

  public class OnInterceptionNavigationResult(val result: Any) : TumarConnectAction
}

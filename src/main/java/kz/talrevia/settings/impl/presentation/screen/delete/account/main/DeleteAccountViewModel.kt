/*
 * Maps each DeleteAccountAction from the screen to a one-shot DeleteAccountEffect. It uses the
 * ScreenController behaviour delegated to DefaultScreenController, which starts from an Any
 * initial state.
 */
package kz.talrevia.settings.impl.presentation.screen.delete.account.main

import androidx.lifecycle.ViewModel
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.extension.setEffectSafely

internal class DeleteAccountViewModel() :
  ViewModel(),
  ScreenController<DeleteAccountAction, Any, DeleteAccountEffect> by
  DefaultScreenController(initialState = Any()) {

  /**
   * A back click closes the screen, and a delete click opens the confirm dialog. Any navigation
   * interception result, whatever its contents, leads to the unauthorized zone.
   */
  override fun action(action: DeleteAccountAction): Unit {
    when (action) {
      DeleteAccountAction.OnBackClicked ->
        setEffectSafely(DeleteAccountEffect.CloseScreen)

      DeleteAccountAction.OnDeleteClicked ->
        setEffectSafely(DeleteAccountEffect.OpenConfirmDialog)

      is DeleteAccountAction.OnInterceptionNavigationResult ->
        setEffectSafely(DeleteAccountEffect.OpenUnauthorizedZone)
    }
  }
}

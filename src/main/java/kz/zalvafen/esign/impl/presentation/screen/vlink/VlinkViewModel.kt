/*
 * Maps the vlink screen's user and page actions to one-off effects or a new state. The url in
 * every state comes from the launcher, and the launcher's order type and id are reused to open the
 * status screen.
 */
package kz.zalvafen.esign.impl.presentation.screen.vlink

import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.esign.impl.presentation.screen.status.EsignStatusLauncher

internal class VlinkViewModel(
  private val launcher: VlinkLauncher
) : ReplyViewModel<VlinkAction, VlinkUiState, VlinkEffect>(
  initialUiState = VlinkUiState(url = launcher.vlink)
) {

  override fun action(action: VlinkAction) {
    // A page error replaces the whole state, so the url is rebuilt from the launcher's link
    // alongside an error holding a placeholder throwable.
    when (action) {
      is VlinkAction.OnCloseClicked -> onCloseClicked()
      is VlinkAction.OnHandleStatusPageDeeplink -> setEffectSafely(
        VlinkEffect.OpenEsignStatusScreen(
          launcher = EsignStatusLauncher(launcher.orderType, launcher.orderId)
        )
      )
      is VlinkAction.OnPageError -> setState(
        VlinkUiState(
          url = launcher.vlink,
          lceState = LCEState.Error(Throwable())
        )
      )
    }
  }

  private fun onCloseClicked() = setEffectSafely(VlinkEffect.CloseScreen)
}

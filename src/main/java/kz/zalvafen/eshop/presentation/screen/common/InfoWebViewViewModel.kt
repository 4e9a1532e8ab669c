/*
 * Seeds the web-view screen's state with the launcher's URL, and answers the close action by
 * setting the CloseScreen effect.
 */
package kz.zalvafen.eshop.presentation.screen.common

import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel

class InfoWebViewViewModel(
    launcher: InfoWebViewLauncher,
) : ReplyViewModel<InfoWebViewAction, InfoWebViewUiState, InfoWebViewEffect>(
    initialUiState = InfoWebViewUiState(
        url = launcher.webViewUrl,
    ),
) {

    override fun action(action: InfoWebViewAction) = when (action) {
        InfoWebViewAction.OnCloseClicked -> onClose()
    }

    private fun onClose(){
        // Closing is reported as a one-off effect rather than as a change to the UI state.
        setEffectSafely(InfoWebViewEffect.CloseScreen)
    }
}

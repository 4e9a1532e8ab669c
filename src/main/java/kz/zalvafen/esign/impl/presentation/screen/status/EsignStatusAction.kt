/*
 * User events that the e-sign status screen sends to its action handler, including the tapped main
 * button's model.
 */
package kz.zalvafen.esign.impl.presentation.screen.status

import kz.zalvafen.core.ui.model.button.ButtonDvo

sealed interface EsignStatusAction {
    data object OnBackPressed : EsignStatusAction
    class OnPrimaryButtonClicked(val button: ButtonDvo.MainButton) : EsignStatusAction

    data object OnStartFlowPressed : EsignStatusAction
}

/*
 * Inputs the enter-promocode screen can send: code edits, refresh, a clicked Button, and closing
 * the screen.
 */
package kz.talrevia.qazyna.impl.presentation.screen.promocode.enter

import kz.zalvafen.core.domain.model.button.Button

sealed interface EnterPromocodeAction {
    class OnPromocodeChanged(val code: String) : EnterPromocodeAction
    object OnRefreshClicked : EnterPromocodeAction
    class OnButtonClicked(val button: Button) : EnterPromocodeAction
    object OnCloseClicked : EnterPromocodeAction
}

/*
 * User actions the sign screen can send: back, refresh, or a click carrying its Button.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.sign

import kz.zalvafen.core.domain.model.button.Button

sealed interface SignAction {
    object OnBackClick : SignAction

    class OnButtonClick(
        val button: Button,
    ) : SignAction

    object OnRefreshClick : SignAction
}

/*
 * User intents from the terms screen: going back, retrying the load, or pressing one of its
 * buttons.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.terms

import kz.zalvafen.core.domain.model.button.Button

sealed interface TermsAction {
    object OnBackClick : TermsAction
    object OnRefreshClick : TermsAction
    class OnButtonClick(val button: Button) : TermsAction
}

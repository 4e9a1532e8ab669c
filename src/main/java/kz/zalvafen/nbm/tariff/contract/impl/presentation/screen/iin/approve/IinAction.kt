/*
 * Events the IIN screen reports: going back, refreshing, or pressing a button whose model
 * OnButtonClick carries.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.iin.approve

import kz.zalvafen.core.domain.model.button.Button

internal sealed interface IinAction {

    object OnBackClick : IinAction
    object OnRefreshClick : IinAction
    class OnButtonClick(val button: Button) : IinAction

}

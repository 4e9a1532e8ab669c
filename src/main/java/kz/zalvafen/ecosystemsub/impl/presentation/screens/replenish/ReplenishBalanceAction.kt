/*
 * Sealed set of user inputs from the replenish balance screen: a main button press or a wrapper
 * item press, each carrying the pressed item's model.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.replenish

import kz.zalvafen.core.ui.model.button.ButtonDvo
import kz.zalvafen.core.ui.model.wrapper.WrapperDvo

internal sealed interface ReplenishBalanceAction {

    data class OnButtonClicked(val button: ButtonDvo.MainButton) : ReplenishBalanceAction

    data class OnWrapperItemClicked(val wrapper: WrapperDvo) : ReplenishBalanceAction
}

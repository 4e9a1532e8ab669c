/*
 * User events of the item-picking screen: choosing a given item or pressing cancel.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.pick.item

import kz.zalvafen.mfs.finance.impl.presentation.model.PickItemUi

sealed interface PickItemAction {

    data class ItemClick(val item: PickItemUi) : PickItemAction
    data object OnCancelBtnClicked : PickItemAction
}

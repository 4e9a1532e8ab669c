/*
 * Lists the user events on the control-numbers screen: view creation, close, swipe refresh, a tap
 * on a number (carrying it), and confirmed deletion.
 */
package kz.talrevia.account.management.impl.presentation.screen.controlNumbers

import kz.talrevia.account.management.impl.domain.model.ManagedNumber

sealed interface ControlNumbersAction {

    object OnViewCreated : ControlNumbersAction

    object OnCloseClick : ControlNumbersAction

    object OnSwipeRefresh : ControlNumbersAction

    class OnItemClick(val item: ManagedNumber) : ControlNumbersAction

    object OnDeleteConfirmed : ControlNumbersAction
}

/*
 * Lists the events the linked numbers screen can send to its handler. The object variants carry no
 * data, while navigation results and menu clicks carry the returned value or the tapped account.
 */
package kz.talrevia.account.management.impl.presentation.screen.linkedNumbers

import kz.talrevia.account.management.impl.domain.model.LinkedNumbersAccount

sealed interface LinkedNumbersAction {

    object OnViewCreated : LinkedNumbersAction

    class OnNavigationResult(val result: Any) : LinkedNumbersAction

    object OnCloseClick : LinkedNumbersAction

    object OnSwipeRefresh : LinkedNumbersAction

    object OnRetryClick : LinkedNumbersAction

    class OnMenuClick(val item: LinkedNumbersAccount) : LinkedNumbersAction

    object OnDeleteConfirmed : LinkedNumbersAction

    object OnAddPhoneClick : LinkedNumbersAction
}

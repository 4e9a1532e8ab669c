/*
 * Lists every event the call logs screen can receive. Data classes carry the record, contact, chip
 * type, button, text or result involved, while objects signal events with no payload.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.call.logs

import kz.zalvafen.calllogs.impl.domain.model.Contact
import kz.zalvafen.calllogs.impl.domain.model.Record
import kz.zalvafen.calllogs.impl.presentation.model.CallType
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

sealed interface CallLogsAction {
    data class OnContactsRequested(val contacts: List<Contact>) : CallLogsAction
    data class OnChipClicked(val type: CallType) : CallLogsAction
    data class OnItemClicked(val item: Record) : CallLogsAction
    data class OnItemMenuClicked(val item: Record) : CallLogsAction
    data class OnButtonActionClicked(val button: LCEState.Status.Button) : CallLogsAction
    data class OnSearchTextChanged(val value: String) : CallLogsAction
    data class OnContactClicked(val item: Contact) : CallLogsAction
    /**
     * Carries a non-null result of any type, so unlike the filter screen's version it cannot hold
     * null.
     */
    data class OnNavigationResultReceived(val result: Any) : CallLogsAction

    data object OnSearchCloseClicked : CallLogsAction
    data object OnSearchOpenClicked : CallLogsAction
    data object OnCloseScreenClicked : CallLogsAction
    data object OnFilterClicked : CallLogsAction
    data object OnTranscriptClicked : CallLogsAction

    data object OnShowContactRequestBottomSheet : CallLogsAction

    /**
     * Together with OnContactsRequested, which carries the contact list, this forms one of the two
     * outcomes of a contacts request.
     */
    data object OnContactsDenied : CallLogsAction
    data object OnPlayerClosed : CallLogsAction
}

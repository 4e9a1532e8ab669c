package kz.zalvafen.calllogs.impl.presentation.screen.call.logs

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kz.zalvafen.calllogs.impl.domain.model.Contact
import kz.zalvafen.calllogs.impl.domain.model.Record
import kz.zalvafen.calllogs.impl.presentation.model.CallType
import kz.zalvafen.calllogs.impl.presentation.model.RecordFilter
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

/**
 * The call logs screen. The records come in pages once the contacts permission is decided; until
 * then paging is empty.
 */
data class CallLogsUiState(
    val lceState: LCEState = LCEState.Content,
    val paging: Flow<PagingData<Record>> = emptyFlow(),
    val chips: ImmutableList<CallType> = immutableListOf(CallType.entries),
    val selectedChip: CallType = CallType.ALL,
    val selectedFilter: RecordFilter = RecordFilter.NotSelected,
    val selectedRecord: Record? = null,
    val isPlaying: Boolean = false,
    val isSearch: Boolean = false,
    val searchText: String? = null,
    val isLoading: Boolean = false,
    val contacts: ImmutableList<Contact> = immutableListOf(),
    val searchContacts: ImmutableList<Contact> = immutableListOf(),
    val selectedContact: Contact? = null,
    val emptyState: LCEState = LCEState.Content,
    val operatorType: OperatorType = OperatorType.Tele2,
) {

    /**
     * The records shown are the server's pages unless a search text is typed; then the loaded
     * records are filtered on the device by that text.
     */
    val isRemoteRecords: Boolean
        get() = !isSearch || searchText.isNullOrBlank()

    /**
     * While searching, the contacts that match the text stand in for the records until one of them
     * is chosen.
     */
    val showContacts: Boolean
        get() = isSearch && selectedContact == null && searchContacts.isNotEmpty()
}

/*
 * Drives the call records screen: action() turns user events and results from other screens into
 * new copies of one UI state, or into one-shot effects such as navigation and snackbars. A records
 * flow is built from that state: the chip, search text, picked contact and filter form a request,
 * and each new request rebuilds the paged list. The flow is put into the state only by setContacts
 * and setRecords, so records show after the contacts prompt is answered. Playback goes through
 * PlayerController, whose playing flag is copied into the state. IDs of deleted records are kept
 * so those rows are hidden without a reload.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.call.logs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.filter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kz.zalvafen.calllogs.api.presentation.analytics.CallLogsAnalytics
import kz.zalvafen.calllogs.api.presentation.screen.call.logs.CallLogsLauncher
import kz.zalvafen.calllogs.impl.domain.model.Contact
import kz.zalvafen.calllogs.impl.domain.model.EmptyState
import kz.zalvafen.calllogs.impl.domain.model.Record
import kz.zalvafen.calllogs.impl.domain.model.RecordsRequestData
import kz.zalvafen.calllogs.impl.domain.model.RecordsResult
import kz.zalvafen.calllogs.impl.domain.repository.CallLogsRepository
import kz.zalvafen.calllogs.impl.domain.repository.ContactsRepository
import kz.zalvafen.calllogs.impl.presentation.model.CallType
import kz.zalvafen.calllogs.impl.presentation.model.RecordFilter
import kz.zalvafen.calllogs.impl.presentation.navigator.TranscriptionNavigationResult
import kz.zalvafen.calllogs.impl.presentation.screen.call.delete.RecordDeleteResult
import kz.zalvafen.calllogs.impl.presentation.screen.call.filter.RecordFilterLauncher
import kz.zalvafen.calllogs.impl.presentation.screen.call.menu.RecordMenuLauncher
import kz.zalvafen.calllogs.impl.presentation.screen.contact.request.ContactsRequestBottomSheetBehavior
import kz.zalvafen.calllogs.impl.presentation.screen.contact.request.ContactsRequestResult
import kz.zalvafen.calllogs.impl.presentation.screen.player.collapsed.PlayerController
import kz.zalvafen.calllogs.impl.presentation.screen.transcription.TranscriptionLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.list.toImmutableList
import kz.zalvafen.core.ui.compose.mvi.ChannelScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.utils.ext.paging.pagingPager
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.getScopeName
import org.koin.core.scope.Scope

/**
 * The ScreenController members are delegated to a ChannelScreenController that starts from a
 * default CallLogsUiState; uiState and setState used below come from it.
 */
internal class CallLogsViewModel(
    private val launcher: CallLogsLauncher,
    private val callLogsRepository: CallLogsRepository,
    private val playerController: PlayerController,
    private val contactsRepository: ContactsRepository,
    private val callLogsAnalytics: CallLogsAnalytics,
    private val operatorType: OperatorType,
) : ViewModel(),
    KoinScopeComponent,
    ScreenController<CallLogsAction, CallLogsUiState, CallLogsEffect> by ChannelScreenController(CallLogsUiState()) {

    /**
     * Gets or creates a Koin scope named after this class's name; onCleared closes it.
     */
    override val scope: Scope = getKoin().getOrCreateScope(
        this::class.java.name,
        getScopeName(),
        null,
    )

    /**
     * Records deleted successfully while this ViewModel lives; the list only grows, and every page
     * set is filtered against it, so a deleted row disappears from the list already loaded.
     */
    private val deletedRecordIds = MutableStateFlow<List<Int>>(emptyList())

    /**
     * Every input is derived from uiState, and combine emits only after all four have emitted
     * once. Search text passes only while isRemoteRecords is true and is debounced by 300 ms, so
     * bursts of typing give a single request; if isRemoteRecords never becomes true, no request is
     * built. The picked contact's phone loses its "+7" prefix. A ConstPeriod filter fills only
     * period; a CustomPeriod fills only startDate and endDate; any other filter leaves all three
     * null.
     */
    private val paging: Flow<PagingData<Record>> = combine(
        flow = uiState.map { uiState -> uiState.selectedChip },
        flow2 = uiState
            .filter { uiState -> uiState.isRemoteRecords }
            .map { uiState -> uiState.searchText }
            .debounce(300L),
        flow3 = uiState.map { uiState -> uiState.selectedContact },
        flow4 = uiState.map { uiState -> uiState.selectedFilter },
    ) { selectedChip, searchText, selectedContact, selectedFilter ->
        RecordsRequestData(
            selectedChipName = selectedChip.name,
            contactNumber = selectedContact?.phone?.removePrefix("+7"),
            searchNumber = searchText,
            period = when (selectedFilter) {
                is RecordFilter.ConstPeriod -> selectedFilter.period.name
                else -> null
            },
            startDate = when (selectedFilter) {
                is RecordFilter.CustomPeriod -> selectedFilter.startDate
                else -> null
            },
            endDate = when (selectedFilter) {
                is RecordFilter.CustomPeriod -> selectedFilter.endDate
                else -> null
            },
        )
    }
        .distinctUntilChanged()
        .transformLatest { data ->
            emitAll(
                flow = combine(
                    flow = viewModelScope.pagingPager { currentOffset ->
                        withContext(Dispatchers.Default) {
                            // distinctUntilChanged above drops a request equal to the previous
                            // one, and transformLatest cancels the old pager when a new request
                            // comes. The page offset goes straight to the repository. A picked
                            // contact's number takes precedence over the typed text, so choosing a
                            // contact searches by its phone.
                            when (
                                val result = callLogsRepository.getRecordsResult(
                                    page = currentOffset,
                                    type = data.selectedChipName,
                                    searchNumber = data.contactNumber ?: data.searchNumber,
                                    period = data.period,
                                    startDate = data.startDate,
                                    endDate = data.endDate,
                                )
                            ) {
                                is RecordsResult.Records -> result.records
                                is RecordsResult.EmptyStateResult -> {
                                    // The page lambda runs on Dispatchers.Default, so the empty
                                    // state is written to the UI state on the main thread.
                                    withContext(Dispatchers.Main) { handleRecordsEmptyStates(result.emptyState) }
                                    // An empty page goes to the pager, so the list shows no rows
                                    // while the empty-state status is shown.
                                    emptyList()
                                }
                            }
                        }
                    },
                    flow2 = deletedRecordIds,
                ) { pagingData, ids ->
                    // Hide records that were deleted while the list is shown
                    pagingData.filter { record -> record.id !in ids }
                },
            )
        }

    /**
     * Copies the player's playing flag into the state for as long as viewModelScope is alive.
     */
    init {
        playerController
            .observeIsPlaying()
            .onEach { isPlaying -> setState(uiState.value.copy(isPlaying = isPlaying)) }
            .launchIn(viewModelScope)
    }

    /**
     * Single entry point for screen events; each branch either changes state, emits an effect or
     * hands off to a helper below.
     */
    override fun action(action: CallLogsAction) {
        when (action) {
            is CallLogsAction.OnButtonActionClicked -> handleStatusButtonClick(action.button)
            is CallLogsAction.OnCloseScreenClicked -> setEffectSafely(CallLogsEffect.CloseScreen)
            is CallLogsAction.OnFilterClicked -> {
                // The filter screen opens with the current filter, and the chosen filter returns
                // as a RecordFilter through observeResult.
                setEffectSafely(effect = CallLogsEffect.OpenFilter(RecordFilterLauncher(uiState.value.selectedFilter)))
            }
            is CallLogsAction.OnSearchOpenClicked -> setState(uiState.value.copy(isSearch = true))
            is CallLogsAction.OnNavigationResultReceived -> observeResult(action.result)
            is CallLogsAction.OnSearchCloseClicked -> onCloseSearch()
            is CallLogsAction.OnChipClicked -> onChipClicked(action.type)
            is CallLogsAction.OnItemClicked -> onItemClicked(action.item)
            is CallLogsAction.OnPlayerClosed -> {
                // The selection is cleared before the player stops.
                setState(uiState.value.copy(selectedRecord = null))
                playerController.stop()
            }
            is CallLogsAction.OnItemMenuClicked -> onItemMenuClicked(action.item)
            is CallLogsAction.OnContactsRequested -> setContacts(action.contacts)
            is CallLogsAction.OnContactsDenied -> setRecords()
            is CallLogsAction.OnShowContactRequestBottomSheet -> onShowRationalePermissionRequest()
            is CallLogsAction.OnSearchTextChanged -> onSearchTextChanged(action.value)
            is CallLogsAction.OnTranscriptClicked -> onTranscriptClicked()
            is CallLogsAction.OnContactClicked -> onContactClicked(action.item)
        }
    }

    /**
     * Each change is reported to analytics. Clearing selectedContact makes the typed text, rather
     * than a contact's phone, drive the next request.
     */
    private fun onSearchTextChanged(value: String) {
        callLogsAnalytics.callsJournalSearch1Click(value)
        setState(uiState.value.copy(searchText = value, selectedContact = null))
        when {
            // The contact lookup runs only when no cached records match, search is open and the
            // text isn't blank; otherwise the loading flag is reset.
            callLogsRepository.areRecordsCacheEmpty(value) && uiState.value.isSearch && value.isNotBlank() -> onSearchListIsEmpty(value)
            else -> setState(uiState.value.copy(isLoading = false))
        }
    }

    /**
     * Releases the player and closes the Koin scope before the base class clears.
     */
    override fun onCleared() {
        playerController.release()
        scope.close()
        super.onCleared()
    }

    private fun onItemMenuClicked(item: Record) {
        callLogsAnalytics.callsJournalParametersClick()
        setEffectSafely(effect = CallLogsEffect.OpenItemMenu(RecordMenuLauncher(item.id)))
    }

    private fun onTranscriptClicked() {
        callLogsAnalytics.callsJournalTranscriptClick()
        uiState.value.selectedRecord?.let { selectedRecord ->
            setEffectSafely(CallLogsEffect.OpenTranscript(TranscriptionLauncher(selectedRecord.id)))
        }
    }

    private fun onItemClicked(item: Record) {
        callLogsAnalytics.callsJournalRecordingClick()
        setState(uiState.value.copy(selectedRecord = item))
        // Stop runs before start inside one coroutine, so the previous recording ends before the
        // new URL plays.
        viewModelScope.launchSafe {
            playerController.stop()
            playerController.start(item.playUrl)
        }
    }

    private fun onChipClicked(value: CallType) {
        setState(uiState.value.copy(selectedChip = value))
        // Analytics reads the chip after the state update, so it reports the newly chosen chip.
        callLogsAnalytics.callsJournalHeaderClick(header = uiState.value.selectedChip.name)
    }

    private fun setContacts(contacts: List<Contact>) {
        viewModelScope.launchSafe {
            // The state update, which also exposes the records, happens only after saveContacts
            // returns.
            contactsRepository.saveContacts(contacts)

            setState(
                uiState.value.copy(
                    paging = paging,
                    contacts = contacts.toImmutableList(),
                    operatorType = operatorType,
                ),
            )
        }
    }

    /**
     * Results from other screens are dispatched by runtime type; a result of any other type is
     * ignored.
     */
    private fun observeResult(result: Any) {
        when (result) {
            is ContactsRequestResult -> {
                when (result.isConfirmed) {
                    // Confirming the prompt leads to the system permission request; declining
                    // loads the records without contacts.
                    true -> setEffectSafely(effect = CallLogsEffect.RequestContactsPermission)
                    else -> setRecords()
                }
            }
            is RecordDeleteResult -> {
                // Only a successful delete changes the list. If the deleted record is the selected
                // one, the selection is cleared too; the snackbar is shown for every outcome.
                if (result.snackbarType == SnackbarType.Success) {
                    if (uiState.value.selectedRecord?.id == result.recordId) {
                        setState(uiState.value.copy(selectedRecord = null))
                    }
                    // Adding the ID makes the combined flow filter the current paging data again.
                    deletedRecordIds.update { it + result.recordId }
                }
                setEffectSafely(CallLogsEffect.ShowSnackbar(result.message, result.snackbarType))
            }
            is TranscriptionNavigationResult -> onCloseSearch()
            is RecordFilter -> setState(uiState.value.copy(selectedFilter = result))
        }
    }

    private fun onShowRationalePermissionRequest() {
        setEffectSafely(CallLogsEffect.OpenContactsRequest(BottomSheetLauncher(ContactsRequestBottomSheetBehavior())))
    }

    /**
     * Exposes the records flow without saving contacts; used when contacts are denied or the
     * prompt is declined.
     */
    private fun setRecords() {
        setState(uiState.value.copy(paging = paging))
    }

    /**
     * Only the "switchMainNumber" action is handled, and only when the launcher has a root
     * destination; any other button does nothing.
     */
    private fun handleStatusButtonClick(button: LCEState.Status.Button) {
        when (button.action) {
            "switchMainNumber" -> {
                launcher.rootDestinationId?.let { destinationId ->
                    setEffectSafely(CallLogsEffect.NavigateBackToRootDestination(destinationId))
                }
            }
        }
    }

    /**
     * Clears the text and the picked contact together, so the next request is driven by neither.
     */
    private fun onCloseSearch() {
        setState(uiState.value.copy(searchText = null, selectedContact = null, isLoading = false, isSearch = false))
    }

    /**
     * Turns the repository's empty state into an LCE status with remote title, subtitle and icon.
     */
    private fun handleRecordsEmptyStates(emptyState: EmptyState) {
        setState(
            uiState.value.copy(
                emptyState = LCEState.Status(
                    title = ResourceText.String(emptyState.title),
                    description = ResourceText.String(emptyState.subtitle),
                    image = ResourceImage.Url(emptyState.iconUrl),
                ),
            ),
        )
    }

    // Looks the search text up in the saved contacts when no cached records match it
    private fun onSearchListIsEmpty(searchText: String) =
        viewModelScope.launchSafe {
            // Contacts match by name or phone, ignoring case; for example "ali" matches a contact
            // named "Alina".
            setState(uiState.value.copy(isLoading = true))
            val currentContacts =
                contactsRepository.getContacts().filter { contact ->
                    contact.name.contains(searchText, ignoreCase = true) ||
                        contact.phone?.contains(searchText, ignoreCase = true) == true
                }.toImmutableList()

            // With no matches only the loading flag is cleared; with matches the list goes to
            // searchContacts.
            when (currentContacts.isEmpty()) {
                true -> setState(uiState.value.copy(isLoading = false))
                else -> setState(uiState.value.copy(searchContacts = currentContacts))
            }
        }

    /**
     * The contact's name fills the search field, while the request searches by the contact's
     * phone, which takes precedence over the text.
     */
    private fun onContactClicked(contact: Contact) {
        setState(
            uiState.value.copy(
                searchText = contact.name,
                selectedContact = contact,
                isLoading = false,
            ),
        )
    }
}

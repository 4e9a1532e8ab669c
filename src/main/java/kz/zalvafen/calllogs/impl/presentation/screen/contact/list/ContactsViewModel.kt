/*
 * Holds the state of a contacts screen and turns user actions and navigation results into new
 * state or one-shot effects. Creating it loads the stop-list numbers. Contacts arrive from the UI
 * through OnContactsRequested and are saved to the repository. Search then filters what the
 * repository returns. Every change copies the current uiState, so fields not named in a copy keep
 * their values. Stop-list add and delete results update the local number list and show a snackbar.
 * The result of the permission bottom sheet either asks the UI for the system permission or shows
 * the denied status.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.contact.list

import androidx.lifecycle.viewModelScope
import kz.zalvafen.calllogs.api.presentation.analytics.CallLogsAnalytics
import kz.zalvafen.calllogs.impl.R
import kz.zalvafen.calllogs.impl.domain.model.Contact
import kz.zalvafen.calllogs.impl.domain.repository.ContactsRepository
import kz.zalvafen.calllogs.impl.presentation.screen.contact.request.ContactsRequestBottomSheetBehavior
import kz.zalvafen.calllogs.impl.presentation.screen.contact.request.ContactsRequestResult
import kz.zalvafen.calllogs.impl.presentation.screen.menu.ContactMenuLauncher
import kz.zalvafen.calllogs.impl.presentation.screen.stoplist.add.StopListAddResult
import kz.zalvafen.calllogs.impl.presentation.screen.stoplist.delete.StopListDeleteResult
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.list.toImmutableList
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel

/**
 * Action key on the single button of the denied-permission status; this class only sets it on the
 * button and never reads it back.
 */
const val ON_CONTACT_DENIED_ACTION = "ON_CONTACT_DENIED_ACTION"

internal class ContactsViewModel(
    private val contactsRepository: ContactsRepository,
    private val callLogsAnalytics: CallLogsAnalytics,
) : ReplyViewModel<ContactsAction, ContactsUiState, ContactsEffect>(
    initialUiState = ContactsUiState(),
) {

    init {
        // Runs once per instance, so the stop list starts loading as soon as the screen gets its
        // view model.
        getData()
    }

    override fun action(action: ContactsAction) {
        when (action) {
            is ContactsAction.OnSearchOpenClicked -> onSearchOpenClicked()
            is ContactsAction.OnSearchCloseClicked -> onSearchCloseClicked()
            is ContactsAction.OnCloseScreenClicked -> setEffectSafely(ContactsEffect.CloseScreen)
            is ContactsAction.OnItemMenuClicked -> onItemMenuClicked(action.item)
            is ContactsAction.OnStatusPrimaryButtonClicked -> setEffectSafely(ContactsEffect.OpenAppSettingsScreen)
            is ContactsAction.OnRefreshClicked -> {
                // Refresh reloads the stop list and asks for the contacts permission again; the
                // contacts themselves come back later as OnContactsRequested.
                getData()
                setEffectSafely(ContactsEffect.RequestContactsPermission)
            }
            is ContactsAction.OnContactsRequested -> setContacts(action.contacts)
            is ContactsAction.OnShowContactRequestBottomSheet -> onShowPermissionRequestBottomSheet()
            is ContactsAction.OnContactsDenied -> onContactsDenied()
            is ContactsAction.OnSearchTextChanged -> onSearchTextChanged(action.value)
            is ContactsAction.OnNavigationResultReceived -> observeNavigationResult(action.result)
            is ContactsAction.OnAddContactClicked -> Unit
        }
    }

    private fun onSearchOpenClicked() {
        callLogsAnalytics.contactsSearchClick()
        setState(uiState.value.copy(isSearch = true))
    }

    private fun onItemMenuClicked(item: Contact) {
        callLogsAnalytics.contactsParametersClick()
        setEffectSafely(
            ContactsEffect.OpenItemMenu(
                launcher = ContactMenuLauncher(item.phone)
            )
        )
    }

    private fun getData() {
        // Loading is set before the coroutine starts, and success below leaves lceState alone, so
        // the screen stays in Loading until updateContacts runs.
        setState(uiState.value.copy(lceState = LCEState.Loading))
        viewModelScope.launchSafe(
            onError = { throwable ->
                setState(uiState.value.copy(lceState = LCEState.Error(throwable = throwable)))
            }
        ) {
            // On success only stopListNumbers changes; a thrown error becomes LCEState.Error
            // through onError.
            val contacts = contactsRepository.getStopListNumbers()
            setState(uiState.value.copy(stopListNumbers = contacts.toImmutableList()))
        }
    }

    private fun setContacts(contacts: List<Contact>) {
        viewModelScope.launchSafe {
            // Saving comes first so that later getContacts calls from search and search-close see
            // this list; if saving throws, updateContacts is never reached.
            contactsRepository.saveContacts(contacts)
            updateContacts(contacts)
        }
    }

    private fun onContactsDenied() {
        val status = LCEState.Status(
            title = ResourceText.Res(R.string.contact_permission_alert_title),
            description = ResourceText.Res(R.string.contact_permission_alert_subtitle),
            image = ResourceImage.Res(R.drawable.ic_alert),
            buttons = immutableListOf(
                LCEState.Status.Button(
                    text = ResourceText.Res(R.string.contact_permission_alert_button_text),
                    type = Button.Type.SECONDARY,
                    action = ON_CONTACT_DENIED_ACTION
                )
            )
        )
        // Only lceState is replaced, so any contacts already loaded stay in state behind the
        // status.
        setState(
            uiState.value.copy(
                lceState = status,
            )
        )
    }

    private fun onShowPermissionRequestBottomSheet() {
        setEffectSafely(
            ContactsEffect.OpenContactsRequest(
                launcher = BottomSheetLauncher(
                    behavior = ContactsRequestBottomSheetBehavior()
                )
            )
        )
    }

    private fun onSearchCloseClicked() {
        viewModelScope.launchSafe {
            // Search mode and text are cleared before the repository read, so the search bar
            // closes without waiting for the full list to come back.
            setState(uiState.value.copy(isSearch = false, searchText = null))
            updateContacts(contactsRepository.getContacts())
        }
    }

    private fun observeNavigationResult(result: Any) {
        when (result) {
            is StopListAddResult -> {
                // The number is added locally only on success, while the snackbar below is shown
                // whatever the outcome, so failures are reported too.
                if (result.snackbarType == SnackbarType.Success) {
                    setState(
                        uiState.value.copy(
                            stopListNumbers =
                                uiState.value.stopListNumbers
                                    .plus(result.number)
                                    .toImmutableList()
                        )
                    )
                }
                setEffectSafely(
                    ContactsEffect.ShowSnackbar(
                        message = result.message,
                        snackbarType = result.snackbarType
                    )
                )
            }

            is StopListDeleteResult -> {
                if (result.snackbarType == SnackbarType.Success) {
                    // Mirrors the add branch: on success the number is dropped from the local stop
                    // list, and the message is still shown on failure.
                    setState(
                        uiState.value.copy(
                            stopListNumbers =
                                uiState.value.stopListNumbers
                                    .minus(result.number)
                                    .toImmutableList()
                        )
                    )
                }
                setEffectSafely(
                    ContactsEffect.ShowSnackbar(
                        message = result.message,
                        snackbarType = result.snackbarType
                    )
                )
            }

            is ContactsRequestResult -> if (result.isConfirmed) {
                // Open system dialog window
                setEffectSafely(ContactsEffect.RequestContactsPermission)
            } else {
                // Declining in the bottom sheet leads to the same status as a denied system
                // prompt.
                onContactsDenied()
            }
        }
    }

    private fun onSearchTextChanged(text: String) {
        viewModelScope.launchSafe {
            val list =
                contactsRepository.getContacts().filter {
                    it.name.contains(
                        text,
                        ignoreCase = true
                    ) || it.phone.contains(text, ignoreCase = true)
                }.toImmutableList()

            // The raw text is stored even when nothing matches, so the field keeps what the user
            // typed.
            setState(uiState.value.copy(searchText = text))
            updateContacts(list)
        }
    }

    private fun updateContacts(contacts: List<Contact>) {
        setState(
            uiState.value.copy(
                contacts = contacts.toImmutableList(),
                lceState = if (contacts.isEmpty()) {
                    // An empty list shows the state's emptyState instead of Content, which covers
                    // a search with no matches as well as having no contacts.
                    uiState.value.emptyState
                } else {
                    LCEState.Content
                }
            )
        )
    }
}

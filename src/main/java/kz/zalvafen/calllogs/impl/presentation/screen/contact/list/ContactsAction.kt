/*
 * Lists every input the contacts screen can handle: user taps and search edits, the outcome of the
 * contacts permission or request, and navigation results.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.contact.list

import kz.zalvafen.calllogs.impl.domain.model.Contact

internal sealed interface ContactsAction {
    object OnStatusPrimaryButtonClicked : ContactsAction
    object OnRefreshClicked : ContactsAction
    class OnItemMenuClicked(val item: Contact) : ContactsAction
    object OnSearchCloseClicked : ContactsAction
    object OnSearchOpenClicked : ContactsAction
    class OnSearchTextChanged(val value: String) : ContactsAction
    object OnAddContactClicked : ContactsAction
    object OnContactsDenied : ContactsAction
    /**
     * Carries the contacts returned after the contacts request succeeds.
     */
    class OnContactsRequested(val contacts: List<Contact>) : ContactsAction
    object OnShowContactRequestBottomSheet : ContactsAction
    /**
     * The result is untyped, so the handler must check its type itself.
     */
    class OnNavigationResultReceived(val result: Any) : ContactsAction
    object OnCloseScreenClicked : ContactsAction
}

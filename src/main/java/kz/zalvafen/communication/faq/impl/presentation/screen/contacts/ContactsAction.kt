/*
 * User actions the contacts screen sends to its view model: refresh, close, or tapping a contact
 * with its value and title.
 */
package kz.zalvafen.communication.faq.impl.presentation.screen.contacts

internal sealed interface ContactsAction {
    data object OnRefresh : ContactsAction

    data object OnCloseClicked : ContactsAction

    class OnContactClicked(
        val contact: String,
        val contactTitle: String
    ) : ContactsAction
}

/*
 * Holds the contact-list screen state: its load status, the contacts shown, search text and mode,
 * and stop-list numbers; a derived empty status follows the search mode.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.contact.list

import kz.zalvafen.calllogs.impl.R
import kz.zalvafen.calllogs.impl.domain.model.Contact
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText

/**
 * The defaults start in Loading with empty lists and no search text.
 */
data class ContactsUiState(
    val lceState: LCEState = LCEState.Loading,
    val contacts: ImmutableList<Contact> = immutableListOf(),
    val searchText: String? = null,
    val isSearch: Boolean = false,
    val stopListNumbers: ImmutableList<String> = immutableListOf()
) {

    /**
     * Recomputed on each read, so it tracks isSearch after any copy(); searching yields the
     * not-found status.
     */
    val emptyState: LCEState get() = if (isSearch) {
        LCEState.Status(
            ResourceText.Res(R.string.contacts_not_found_title),
            ResourceText.Res(R.string.contacts_not_found_subtitle),
            ResourceImage.Res(R.drawable.ic_search)
        )
    } else {
        // Not searching means there are no contacts at all, so the generic empty status is shown.
        LCEState.Status(
            ResourceText.Res(R.string.contacts_empty_title),
            ResourceText.Res(R.string.contacts_empty_subtitle),
            ResourceImage.Res(R.drawable.ic_contacts_empty)
        )
    }
}

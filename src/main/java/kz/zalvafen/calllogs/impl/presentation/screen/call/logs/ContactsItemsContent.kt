/*
 * Adds contact rows to a lazy list and turns each tap into an action that carries that contact for
 * the caller's handler.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.call.logs

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import kz.zalvafen.calllogs.impl.domain.model.Contact
import kz.zalvafen.calllogs.impl.presentation.screen.contact.list.ContactWidget

// One row per contact; a click is reported back as OnContactClicked.
internal fun LazyListScope.contactsItemsContent(
    contacts: List<Contact>,
    onAction: (CallLogsAction) -> Unit,
) {
    // No key is given, so rows are keyed by position; an empty list adds no rows.
    items(contacts) { contact ->
        ContactWidget(
            contact = contact,
            onClick = { onAction(CallLogsAction.OnContactClicked(contact)) },
        )
    }
}

/*
 * Adds one InvitationCardItem row per invitation to a lazy list. Each row gets both button labels
 * and the shared action handler, so every card reports to one callback.
 */
package kz.talrevia.sharing.impl.recipient.presentation.feature.details

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import kz.talrevia.sharing.impl.recipient.domain.model.SharingRecipientInvitationDataModel
import kz.zalvafen.core.ui.extension.testTagAsId

internal class InvitationsListItems(
    private val items: List<SharingRecipientInvitationDataModel>,
    private val rejectButtonText: String,
    private val acceptButtonText: String,
    private val onAction: (SharingRecipientDetailsAction) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // An empty list adds no rows. Rows are keyed by position and share one test tag, so tests
        // tell them apart by tag and position.
        lazyColumn.items(items) {
            InvitationCardItem(
                modifier = Modifier.testTagAsId("SharingRecipientDetailsScreenInvitationItem"),
                item = it,
                rejectButtonText = rejectButtonText,
                acceptButtonText = acceptButtonText,
                onAction = onAction
            )
        }
    }
}

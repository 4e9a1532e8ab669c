/*
 * Adds one DonorCardItem row per donor to a lazy list. Each row gets the shared delete label and
 * action handler, so every card reports through the same callback.
 */
package kz.talrevia.sharing.impl.recipient.presentation.feature.details

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import kz.talrevia.sharing.impl.recipient.domain.model.SharingRecipientDonorDataModel
import kz.zalvafen.core.ui.extension.testTagAsId

internal class DonorListItems(
    private val items: List<SharingRecipientDonorDataModel>,
    private val deleteButtonText: String,
    private val onAction: (SharingRecipientDetailsAction) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // No key is given, so rows are keyed by position. All rows share one test tag.
        lazyColumn.items(items) {
            DonorCardItem(
                modifier = Modifier.testTagAsId("SharingRecipientDetailsScreenDonorItem"),
                item = it,
                deleteButtonText = deleteButtonText,
                onAction = onAction
            )
        }
    }
}
